package com.zalvara.edun.equipment.manager.part.bound.mvp;

import com.zalvara.edun.common.mvp.BasePresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;

/**
 * Presenter contract for the list of devices already bound to one scene; the scene type codes
 * follow the javadoc of the methods below.
 */
public abstract class AbsPartBoundEquipmentPresenter extends BasePresenter<IViewPartBoundEquipment> {
    public AbsPartBoundEquipmentPresenter(IViewPartBoundEquipment iViewPartBoundEquipment) {
        super(iViewPartBoundEquipment);
    }

    /**
     * 已经绑定的设备列表
     *
     * @param mSceneType 0:全部列表  1：商铺  2：车辆  3：家庭
     */
    public abstract void partBound(int mSceneType);

    /**
     * 解绑设备
     *
     * @param menuBridge 点击回调
     * @param mSceneType 0:全部列表  1：商铺  2：车辆  3：家庭
     */
    public abstract void onUnBind(SwipeMenuBridge menuBridge, int mSceneType);
}
