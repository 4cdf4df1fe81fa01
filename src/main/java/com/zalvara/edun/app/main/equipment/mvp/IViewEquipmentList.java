/*
 * View contract for AbsEquipmentPresenter subclasses. It exposes lifecycle transformers for home,
 * car and shop responses, delivers each scene's result, and gives the presenter the list, adapter,
 * title bar, switch and add-device guide to control.
 */
package com.zalvara.edun.app.main.equipment.mvp;

import android.support.v7.widget.RecyclerView;

import com.zalvara.edun.api.car_equipments.HomeCarResp;
import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.api.custom.HostShopResp;
import com.zalvara.edun.app.main.IController;
import com.zalvara.edun.app.main.equipment.EquipmentAdapter;
import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.common.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IViewEquipmentList extends IBaseView {

    /**
     * There is one transformer per response type, so each scene request can be bound to the view's
     * lifecycle with a matching generic type.
     */
    LifecycleTransformer<HomeDetailResp> getHomeEquipmentsLife();

    LifecycleTransformer<HomeCarResp> getHomeCarEquipmentsLife();

    LifecycleTransformer<HostShopResp> getShopEquipmentsLife();
    /**
     * 场景数量
     *
     * @param count 数量
     */
    void sceneCount(int count, int position);

    /**
     * home
     */
    void onHomeScene(HomeDetailResp homeDetailResp, int position);

    /**
     * car
     */
    void onCarScene(HomeCarResp homeDetailResp, int position);

    /**
     * shop
     */
    void onShopScene(HostShopModel hostShopModel);

    /**
     * These getters let the presenter work on the list and its adapter directly.
     */
    RecyclerView getRecycler();

    EquipmentAdapter getAdapter();

    void titleBarVisibility(boolean show);

    void updateSceneMixedName(String sceneName);

    void isExist(boolean isExist);

    void updateController(IController controller);

    /**
     * The boolean enables or disables the scene switch control.
     */
    void enableSwitch(boolean enable);

    /**
     * The position argument tells the view where the add-device guide applies.
     */
    void isShowAddDeviceGuide(boolean isShow, int position);

}
