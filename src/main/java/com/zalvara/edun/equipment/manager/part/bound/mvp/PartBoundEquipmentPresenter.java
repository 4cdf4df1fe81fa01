/*
 * Loads the devices bound to one scene and unbinds a device after the user confirms. partBound
 * saves the scene type and, for type 3, 2 or 1, sends the list request through the home, car or
 * shop Retrofit holder; the response consumer then fills the view's adapter and empty state.
 * onUnBind saves the swiped device and scene type and opens a confirmation dialog that answers on
 * the RxBus tag "unBoundPartEquipment". That handler sends the unbind request and, when the reply
 * code is 0, removes the row and posts refresh events. RxBus delivery runs from onViewCreated to
 * onDestroyView.
 */
package com.zalvara.edun.equipment.manager.part.bound.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentApi;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBindEquipmentApi;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.utils.CustomToast;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

import io.reactivex.functions.Consumer;

/**
 * 已绑定设备列表P层
 */
public class PartBoundEquipmentPresenter extends AbsPartBoundEquipmentPresenter {
    /**
     * Held only to reach the support fragment manager for the confirmation dialog, and cleared in
     * onDestroy.
     */
    private FragmentActivity mActivity;
    /**
     * 设备模板
     */
    private EquipmentModel mEquipmentModel;
    /**
     * 场景类型
     */
    private int mSceneType;

    public PartBoundEquipmentPresenter(IViewPartBoundEquipment iViewPartBoundEquipment, FragmentActivity activity) {
        super(iViewPartBoundEquipment);
        mActivity = activity;
    }

    @Override
    public void partBound(int mSceneType) {
        // Saved so the refresh subscribers and the unbind handler know which scene this list
        // shows. Any value other than 1, 2 or 3, including 0, sends no request and leaves the list
        // as it is.
        this.mSceneType = mSceneType;
        if (mSceneType == 3) {
            //已绑定设备数据
            HttpRetrofit.homeRetrofitHolder.retrofit
                    .create(EquipmentApi.class)
                    .equipments(getView().getSceneId(), 1)
                    .compose(HTTPExceptionConvert.composeAction(getView().getPartBoundLife()))
                    .subscribe(unBoundEquipmentResp, mThrowableConsumer);
        } else if (mSceneType == 2) {
            // Car scenes use the car holder and carEquipments. Each branch passes the view's scene
            // id and the same second argument 1; only the holder and the endpoint differ.
            HttpRetrofit.carsRetrofitHolder.retrofit
                    .create(EquipmentApi.class)
                    .carEquipments(getView().getSceneId(), 1)
                    .compose(HTTPExceptionConvert.composeAction(getView().getPartBoundLife()))
                    .subscribe(unBoundEquipmentResp, mThrowableConsumer);
        } else if (mSceneType == 1) {
            HttpRetrofit.jxo2oRetrofitHolder.retrofit
                    .create(EquipmentApi.class)
                    .shopEquipments(getView().getSceneId(), 1)
                    .compose(HTTPExceptionConvert.composeAction(getView().getPartBoundLife()))
                    .subscribe(unBoundEquipmentResp, mThrowableConsumer);
        }
    }

    /**
     * 获取已经绑定的数据
     */
    private Consumer<EquipmentResp> unBoundEquipmentResp = new Consumer<EquipmentResp>() {
        @Override
        public void accept(EquipmentResp unBoundEquipmentListResp) throws Exception {
            // A null or empty list shows the empty state. For example, zero devices gives
            // isExist(false), and any count from one up gives isExist(true).
            if (unBoundEquipmentListResp.mUnboundEquipments == null || unBoundEquipmentListResp.mUnboundEquipments.size() == 0) {
                getView().isExist(false);
            } else {
                getView().isExist(true);
            }
            // Any swipe menu left open is closed before the rows are replaced. The list, null
            // included, is then handed to the adapter as it is.
            getView().getEquipmentRecycler().smoothCloseMenu();
            getView().getAdapter().refreshData(unBoundEquipmentListResp.mUnboundEquipments);
        }
    };

    /**
     * 错误信息
     */
    private Consumer<Throwable> mThrowableConsumer = new Consumer<Throwable>() {
        // Load failures end here and change nothing on screen, so the list keeps whatever it
        // showed before.
        @Override
        public void accept(Throwable throwable) throws Exception {
        }
    };

    /**
     * 解绑回调
     *
     * @param menuBridge 点击回调
     * @param mSceneType 0:全部列表  1：商铺  2：车辆  3：家庭
     */
    @Override
    public void onUnBind(SwipeMenuBridge menuBridge, int mSceneType) {
        // The position is read now and carried inside the dialog's PositionDialogRxBus, so the
        // confirmation event brings back the same row index.
        int adapterPosition = menuBridge.getAdapterPosition();
        this.mSceneType = mSceneType;
        // Kept in the field because the confirmation arrives later as a separate event; the saved
        // device, not the index, decides what is unbound.
        mEquipmentModel = getView().getAdapter().getItem(adapterPosition);

        //删除警示
        ((DialogFragment) ARouter.getInstance().build("/dialog/title/")
                .withInt("yes", R.string.service_dialog_yes)
                .withInt("no", R.string.service_dialog_no)
                .withInt("title", R.string.equipment_unbound_or_not)
                .withString("subscribe", "unBoundPartEquipment")
                .withSerializable("rxBus", new PositionDialogRxBus(adapterPosition))
                .navigation()).show(mActivity.getSupportFragmentManager(), "unBoundEquipmentDialog");
    }

    /**
     * Returns a fresh consumer that ignores unbind failures, so a failed request leaves the row in
     * place.
     */
    private @NonNull
    Consumer<Throwable> getOnError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
    }

    private @NonNull
    Consumer<UnBoundEquipmentResp> getRefreshUnBound(final int adapterPosition) {
        return new Consumer<UnBoundEquipmentResp>() {
            @Override
            public void accept(UnBoundEquipmentResp unBoundEquipmentResp) throws Exception {
                // The reply's error text is shown for every reply, successful or not; only code 0
                // changes the list.
                CustomToast.showLong(unBoundEquipmentResp.getError());
                // Order matters: the row is removed from the data before notifyItemRemoved, and
                // the empty check runs after that, so it counts the shortened list. With three
                // rows and position 1 removed, two remain and isExist(true) follows, while
                // removing the last row gives isExist(false). Both refresh posts carry the saved
                // scene type.
                if (unBoundEquipmentResp.getCode() == 0) {
                    //获取设备id
                    int mDeviceId = getView().getAdapter().getItem(adapterPosition).mDeviceId;
                    //删除指定位置的设备
                    getView().getAdapter().getData().remove(adapterPosition);
                    //通知适配器刷新
                    getView().getAdapter().notifyItemRemoved(adapterPosition);
                    //通知部分解绑的页面刷新
                    RxBus.get().post("refreshUnBound", mSceneType);
                    //判断列表是否为空
                    isExistEquipment();
                    //刷新UI
                    RxBus.get().post("refreshSpecifyScene", mSceneType);
                }
            }
        };
    }

    /**
     * 解绑设备
     *
     * @param mDialogRxBus 确认对话框携带的位置信息
     */
    @Subscribe(tags = @Tag("unBoundPartEquipment"))
    public void onUnBoundPartEquipment(PositionDialogRxBus mDialogRxBus) {
        // Uses the scene type and device saved by onUnBind, not values from the event; the car
        // endpoint takes no scene id. A page with no device pending, such as one that did not open
        // the dialog, does nothing; the device is cleared once it is sent.
        if (mEquipmentModel == null) {
            return;
        }
        // Home and shop requests send the view's scene id ahead of the device type and id. Each
        // branch hands its subscription to the base presenter's disposable and gives the reply
        // consumer the position taken from the event.
        if (mSceneType == 3) {
            disposable(
                    HttpRetrofit.homeRetrofitHolder.retrofit
                            .create(UnBindEquipmentApi.class)
                            .unBindEquipment(getView().getSceneId(), mEquipmentModel.mDeviceType, mEquipmentModel.mDeviceId)
                            .compose(HTTPExceptionConvert.composeAction(getView().getPartUnBoundLife()))
                            .subscribe(getRefreshUnBound(mDialogRxBus.getPotision()), getOnError()));
        } else if (mSceneType == 2) {
            disposable(
                    HttpRetrofit.carsRetrofitHolder.retrofit
                            .create(UnBindEquipmentApi.class)
                            .unBindCarEquipment(mEquipmentModel.mDeviceType, mEquipmentModel.mDeviceId)
                            .compose(HTTPExceptionConvert.composeAction(getView().getPartUnBoundLife()))
                            .subscribe(getRefreshUnBound(mDialogRxBus.getPotision()), getOnError()));
        } else if (mSceneType == 1) {
            disposable(
                    HttpRetrofit.jxo2oRetrofitHolder.retrofit
                            .create(UnBindEquipmentApi.class)
                            .unBindShopEquipment(getView().getSceneId(), mEquipmentModel.mDeviceType, mEquipmentModel.mDeviceId)
                            .compose(HTTPExceptionConvert.composeAction(getView().getPartUnBoundLife()))
                            .subscribe(getRefreshUnBound(mDialogRxBus.getPotision()), getOnError()));
        }
        // Cleared even when the scene type matched no branch, so a repeated confirmation without a
        // new swipe does nothing.
        mEquipmentModel = null;
    }

    /**
     * Refresh events from other pages reload this list only when it shows that scene type: 3 home,
     * 2 car, 1 shop.
     */
    @Subscribe(tags = @Tag("refreshHomeBound"))
    public void onRefreshHomeUnBound(Object object) {
        if (mSceneType == 3) {
            partBound(3);
        }
    }

    @Subscribe(tags = @Tag("refreshCarBound"))
    public void onRefreshCarUnBound(Object object) {
        if (mSceneType == 2) {
            partBound(2);
        }
    }

    @Subscribe(tags = @Tag("refreshShopBound"))
    public void onRefreshShopUnBound(Object object) {
        if (mSceneType == 1) {
            partBound(1);
        }
    }

    /**
     * 判断已绑定页面数据是否为空
     */
    private void isExistEquipment() {
        // A null data list counts as zero rows, so it shows the empty state instead of failing on
        // size().
        int recyclerCount = 0;
        if (getView().getAdapter().getData() == null) {
            recyclerCount = 0;
        } else {
            recyclerCount = getView().getAdapter().getData().size();
        }
        if (recyclerCount > 0) {
            getView().isExist(true);
        } else {
            getView().isExist(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only while the view exists, matching the unregister in onDestroyView, so the
        // confirmation and refresh subscribers above receive events only in that span.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity and any device still waiting for confirmation once the presenter is
        // done.
        mActivity = null;
        mEquipmentModel = null;
    }
}
