/*
 * Drives a step-by-step region picker. queryAddress fetches the children of a parent region behind
 * a progress dialog and passes them to the view with their level. onAddressSelected records the
 * pick, appends its name, and then either queries the next level or, at level 2, reports the
 * finished address. The address text and region ids live in a LocRepo owned by the presenter, and
 * the remaining methods delegate to it.
 */
package com.zalvara.edun.home.address.mvp;

import android.content.Context;
import android.content.DialogInterface;

import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.address.mvp.loc.IViewInternalLoc;
import com.zalvara.edun.home.address.mvp.loc.IViewLocRepo;
import com.zalvara.edun.home.address.mvp.loc.LocRepo;
import com.zalvara.edun.home.model.address.Address;
import com.zalvara.edun.home.model.address.AddressResp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import io.reactivex.functions.Consumer;

public class LocPresenter extends BasePresenter<IViewInternalLoc> implements IViewLocRepo {
    private LocRepo mLocRepo;
    private LifecycleTransformer<AddressResp> mAddressLife;

    public LocPresenter(IViewInternalLoc view, Context context) {
        super(view, context);
        mLocRepo = LocRepo.build(this);
    }

    public void queryAddress(final int level, int parentId, LifecycleTransformer<AddressResp> transformer) {
        // Kept so onAddressSelected can chain the next level's query with the same lifecycle
        // binding.
        mAddressLife = transformer;
        DialogUtils.showProgrssDialog(getContext());
        LocRepo.locService(parentId, transformer)
                .subscribe(new Consumer<AddressResp>() {
                    @Override
                    public void accept(AddressResp addressResp) throws Exception {
                        // Each outcome hides the dialog shown above before notifying the view.
                        DialogUtils.hideProgressDialog();
                        getView().onInternalAddressList(addressResp.mResult, level);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtils.hideProgressDialog();
                        getView().onInternalAddressFail(throwable);
                    }
                });
    }

    @Override
    public void appendAddress(String address) {
        mLocRepo.appendAddress(address);
    }

    @Override
    public String getAddress() {
        return mLocRepo.getAddress();
    }

    @Override
    public void clearAddress() {
        mLocRepo.clearAddress();
        // Tells the view the address is now empty and the picker is back at level 0.
        getView().onInternalUpdateAddress("", 0);
    }

    @Override
    public void onAddressSelected(Address address, int level, DialogInterface dialog) {
        mLocRepo.dealRegionId(level, address);
        // Regions named 市辖区 or 县 add no text to the address, though their ids were still recorded
        // above.
        if (!address.mName.equals("市辖区") && !address.mName.equals("县"))
            appendAddress(address.mName);

        // For example, picking at level 0 queries level 1 using the picked id as parent, and
        // picking at level 1 queries level 2. Picking at level 2 ends the chain and sends the
        // whole address to the view.
        if (level == 2) {
            dialog.dismiss();//取消弹出框
            getView().onInternalUpdateAddress(getAddress(), level);
            return;
        }

        dialog.dismiss();
        queryAddress(level + 1, address.mId, mAddressLife);
    }

    @Override
    public void setPId(int prid) {
        mLocRepo.setPrid(prid);
    }

    @Override
    public void setTId(int trid) {
        mLocRepo.setTrid(trid);
    }

    @Override
    public void setCId(int crid) {
        mLocRepo.setCrid(crid);
    }

    @Override
    public int getPId() {
        return mLocRepo.getPrid();
    }

    @Override
    public int getTId() {
        return mLocRepo.getTrid();
    }

    @Override
    public int getCId() {
        return mLocRepo.getCrid();
    }
}
