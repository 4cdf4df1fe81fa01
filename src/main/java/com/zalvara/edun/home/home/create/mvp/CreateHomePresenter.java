/*
 * Validates and sends the create-home request, and hands all region picking to a LocPresenter that
 * owns the picked ids and the address text. Address queries and picks go from the screen through
 * the delegating methods into LocPresenter, and its results come back through the onInternal
 * callbacks, which are passed on to the view. createHome reads the three ids back from
 * LocPresenter, so a county has to be picked first.
 */
package com.zalvara.edun.home.home.create.mvp;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.address.mvp.LocPresenter;
import com.zalvara.edun.home.address.mvp.loc.IViewInternalLoc;
import com.zalvara.edun.home.api.HomeAPI;
import com.zalvara.edun.home.model.address.Address;
import com.zalvara.edun.home.model.address.AddressResp;
import com.zalvara.edun.utils.CustomToast;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Creates a home: the province/city/county picker runs in LocPresenter, whose results are handed
 * on to the screen; the home is saved with the name, the picked region ids and the address.
 */
public class CreateHomePresenter extends BasePresenter<IViewCreateHome> implements IViewInternalLoc {
    private LocPresenter mLocPresenter;

    public CreateHomePresenter(IViewCreateHome view, Context context) {
        super(view, context);
        // Passes itself as LocPresenter's view, so the picker's results reach the onInternal
        // methods here.
        mLocPresenter = new LocPresenter(this, context);
    }

    public void createHome(String name, String address, LifecycleTransformer<BaseResponse> transformer) {
        // name must not be null; a name of only spaces is refused, and the trimmed name is what
        // gets sent.
        if (TextUtils.isEmpty(name.trim())) {
            CustomToast.showShort("请输入家庭名称");
            return;
        }
        // -1 until a county is picked
        if (getCId() == -1) {
            CustomToast.showShort("请选择所在地区");
            return;
        }
        // Only the county id is checked; the other two ids are sent as LocPresenter holds them,
        // and the address is sent untrimmed.
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HomeAPI.class)
                .createHome(name.trim(), getPId(), getTId(), getCId(), address)
                .compose(HTTPExceptionConvert.composeAction(transformer))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        // Code 0 means success; any other code, and any thrown error, leads to
                        // onCreateHomeFail.
                        if (response.getCode() == 0) {
                            getView().onCreateHomeSuccess();
                        } else {
                            getView().onCreateHomeFail();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onCreateHomeFail();
                    }
                });
    }

    @Override
    public void queryAddress(int level, int parentId, LifecycleTransformer<AddressResp> transformer) {
        // Delegated, since CreateHomePresenter keeps no address state of its own.
        mLocPresenter.queryAddress(level, parentId, transformer);
    }

    @Override
    public void onInternalAddressList(List<Address> addresses, int level) {
        // LocPresenter's results go to the screen unchanged, together with the level they belong
        // to.
        getView().onAddressList(addresses, level);
    }

    @Override
    public void onInternalUpdateAddress(String address, int level) {
        getView().onUpdateAddress(address, level);
    }

    @Override
    public void onInternalAddressFail(Throwable throwable) {
        getView().onAddressFail(throwable);
    }

    @Override
    public void appendAddress(String address) {
        mLocPresenter.appendAddress(address);
    }

    @Override
    public String getAddress() {
        return mLocPresenter.getAddress();
    }

    @Override
    public void clearAddress() {
        mLocPresenter.clearAddress();
    }

    @Override
    public void onAddressSelected(Address address, int level, DialogInterface dialog) {
        // Picking is delegated as well, so the ids that createHome reads come from the same
        // LocPresenter.
        mLocPresenter.onAddressSelected(address, level, dialog);
    }

    @Override
    public void setPId(int pid) {
        // The setters and getters go straight to LocPresenter, the only holder of the ids.
        mLocPresenter.setPId(pid);
    }

    @Override
    public void setTId(int tid) {
        mLocPresenter.setTId(tid);
    }

    @Override
    public void setCId(int cid) {
        mLocPresenter.setCId(cid);
    }

    @Override
    public int getPId() {
        return mLocPresenter.getPId();
    }

    @Override
    public int getTId() {
        return mLocPresenter.getTId();
    }

    @Override
    public int getCId() {
        return mLocPresenter.getCId();
    }
}
