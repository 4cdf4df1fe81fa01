/*
 * Shows the bound devices of one scene. It extends the swipe-menu list, reads homeId and sceneType
 * from ARouter arguments, and hands loading and unbinding to a PartBoundEquipmentPresenter. The
 * presenter is given this fragment as its view. Through that view it can get the adapter, the
 * list, the scene id and two lifecycle transformers, and it can call isExist to switch between the
 * title and the empty message.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.equipment.manager.part.bound.mvp.IViewPartBoundEquipment;
import com.zalvara.edun.equipment.manager.part.bound.mvp.PartBoundEquipmentPresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 某个分区下已绑定设备的列表
 */
@Route(path = "/equipment/part/bound")
public class PartBoundFragment extends BoundEquipmentFragment implements IViewPartBoundEquipment {

    private PartBoundEquipmentPresenter mPartBoundEquipmentPresenter;//业务层

    @Autowired(name = "homeId")
    int mHomeId;

    @Autowired(name = "sceneType")
    int mSceneType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super.onViewCreated runs first, so the adapter and list exist before the presenter is
        // made. inject then fills mHomeId and mSceneType, and this must happen before partBound
        // reads mSceneType.
        super.onViewCreated(view, savedInstanceState);
        //注入ARouter
        ARouter.getInstance().inject(this);
        //业务层初始化
        mPartBoundEquipmentPresenter = new PartBoundEquipmentPresenter(this, getActivity());
        mPartBoundEquipmentPresenter.onViewCreated(view, savedInstanceState);
        //获取某个分区下的绑定设备
        mPartBoundEquipmentPresenter.partBound(mSceneType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both teardown calls are forwarded after the fragment's own handling. The presenter is
        // only assigned from onViewCreated on.
        mPartBoundEquipmentPresenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPartBoundEquipmentPresenter.onDestroy();
    }

    @Override
    public void isExist(boolean isExpand) {
        // isExpand true means the scene has devices, so the title shows and the empty text hides;
        // false does the reverse.
        if (isExpand) {//有设备时隐藏空提示
            mTvEmptyEquipment.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {//没有设备时显示空提示
            mTvEmptyEquipment.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUnBind(SwipeMenuBridge menuBridge) {
        mPartBoundEquipmentPresenter.onUnBind(menuBridge, mSceneType);
    }

    @Override
    public BoundEquipmentAdapter getAdapter() {
        return mBoundEquipmentAdapter;
    }

    @Override
    public SwipeMenuRecyclerView getEquipmentRecycler() {
        return mBoundEquipments;
    }

    @Override
    public int getSceneId() {
        // Returns the injected homeId, not sceneType.
        return mHomeId;
    }

    @Override
    public LifecycleTransformer<EquipmentResp> getPartBoundLife() {
        // Both transformers come from bindToLifecycle, so a stream using one ends at the lifecycle
        // event that matches the one it started in. For example, a stream started during
        // onViewCreated ends at onDestroyView.
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<UnBoundEquipmentResp> getPartUnBoundLife() {
        return bindToLifecycle();
    }
}
