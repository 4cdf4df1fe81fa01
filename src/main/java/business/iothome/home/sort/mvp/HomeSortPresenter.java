/*
 * Loads a home's device order from the server and sends a new order back, reporting each outcome
 * to the IViewHomeSort view. Both requests create HomeAPI from the shared home Retrofit holder and
 * pass through HTTPExceptionConvert with the caller's lifecycle transformer. Each request then
 * subscribes with a success consumer and an error consumer. sortList shows a progress dialog
 * before its request and hides it in both consumers.
 */
package business.iothome.home.sort.mvp;

import android.content.Context;

import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.home.api.HomeAPI;
import com.zalvara.edun.home.model.sort.HomeDevice;
import com.zalvara.edun.home.model.sort.HomeSortEquipmentResp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeSortPresenter extends BasePresenter<IViewHomeSort> {


    public HomeSortPresenter(IViewHomeSort iViewHomeAdd, Context context) {
        super(iViewHomeAdd, context);
    }

    /**
     * The response's mHomeDevices list goes straight to the view; any request error ends in
     * onSortedDeviceFail, which carries no detail.
     */
    public void getSortedList(int homeId, LifecycleTransformer<HomeSortEquipmentResp> transformer) {
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HomeAPI.class).getSortEquipmentList(homeId)
                .compose(HTTPExceptionConvert.<HomeSortEquipmentResp>composeAction(transformer))
                .subscribe(new Consumer<HomeSortEquipmentResp>() {
                    @Override
                    public void accept(HomeSortEquipmentResp homeSortEquipmentResp) throws Exception {
                        getView().onSortedDeviceSuccess(homeSortEquipmentResp.mHomeDevices);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onSortedDeviceFail();
                    }
                });
    }

    public void sortList(List<HomeDevice> list, LifecycleTransformer<BaseResponse> transformer) {
        String result = "";
        // Null, empty and single-item lists return before the dialog and the request, so the view
        // gets no callback at all in these cases.
        if (list == null || list.size() <= 1) {
            return;
        }
        // Builds the ids as comma-separated text, each followed by a comma: devices with ids 3, 7
        // and 9 give "3,7,9,".
        for (int i = 0; i < list.size(); i++) {
            result += list.get(i).id + ",";
        }
        // The text here always ends with a comma from the loop, and cutting off the last character
        // turns "3,7,9," into "3,7,9".
        final String ids = result.substring(0, result.length() - 1);
        // The dialog opens before the request, and each consumer closes it before calling the
        // view, so it is closed after either outcome.
        DialogUtils.showProgrssDialog(getContext());
        HttpRetrofit.homeRetrofitHolder.retrofit.create(HomeAPI.class).sortList(ids)
                .compose(HTTPExceptionConvert.<BaseResponse>composeAction(transformer))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        DialogUtils.hideProgressDialog();
                        getView().onSortSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DialogUtils.hideProgressDialog();
                        getView().onSortFail();
                    }
                });
    }
}
