/*
 * Lists the devices not yet bound to a scene and lets the user bind one. onViewCreated reads the
 * routed homeId and sceneType, registers with RxBus and sets up the list. It then creates the
 * presenter and asks it to load with unBounds(mSceneType). A row's bind button opens a dialog that
 * posts "bindEquipment" with the row position, and this fragment forwards that position to the
 * presenter's onBind. The presenter reads the scene id, the adapter and the lifecycle transformers
 * back through the view methods below, and it reports emptiness through isExist.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.scene.bind.BoundEquipmentResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecycleViewLinearDecoration;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.manager.part.unbound.mvp.IViewPartUnBoundEquipment;
import com.zalvara.edun.equipment.manager.part.unbound.mvp.PartUnBoundEquipmentPresenter;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.utils.SizeUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 未绑定设备列表
 */
@Route(path = "/equipment/part/unbound")
public class PartUnBoundFragment extends BaseFragment implements IViewPartUnBoundEquipment {
    @BindView(R.id.edun_rv_equipment)
    RecyclerView mRvEquipments;
    @BindView(R.id.tv_empty_equipment)
    TextView mTvEmptyEquipment;

    /**
     * 适配器
     */
    protected UnBoundEquipmentAdapter mUnBoundEquipmentAdapter;

    /**
     * 场景id
     */
    @Autowired(name = "homeId")
    int mHomeId;

    /**
     * 场景类型
     */
    @Autowired(name = "sceneType")
    int mSceneType;
    private PartUnBoundEquipmentPresenter mPartUnBoundEquipmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_unbound, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first because getSceneId and the unBounds call read mHomeId and
        // mSceneType; without it both stay 0.
        ARouter.getInstance().inject(this);
        RxBus.get().register(this);
        initEventAndData();
        //P层初始化
        mPartUnBoundEquipmentPresenter = new PartUnBoundEquipmentPresenter(this);
        mPartUnBoundEquipmentPresenter.onViewCreated(view, savedInstanceState);
        mPartUnBoundEquipmentPresenter.unBounds(mSceneType);
    }

    /**
     * 初始化数据
     */
    private void initEventAndData() {
        // Starts with no list; rows arrive later through the adapter, which the presenter reaches
        // via getAdapter.
        mUnBoundEquipmentAdapter = new UnBoundEquipmentAdapter(null, getActivity(), this);

        // Adds a half-dp divider between rows, converted to pixels for the device's density.
        mRvEquipments.addItemDecoration(new RecycleViewLinearDecoration(getContext(),
                RecyclerView.VERTICAL,
                SizeUtils.dp2px(0.5f),
                R.color.common_divider_color_f5f5f5));
        //线性管理器
        mRvEquipments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvEquipments.setAdapter(mUnBoundEquipmentAdapter);
    }

    /**
     * 绑定设备事件
     */
    @Subscribe(tags = @Tag("bindEquipment"))
    public void bindEquipment(PositionDialogRxBus mRxBus) {
        mPartUnBoundEquipmentPresenter.onBind(mRxBus.getPotision());
    }

    @Override
    public void onDestroyView() {
        // Unregisters from RxBus before notifying the presenter, so no bind event is forwarded
        // once the view is torn down.
        super.onDestroyView();
        RxBus.get().unregister(this);
        mPartUnBoundEquipmentPresenter.onDestroyView();
    }

    @Override
    public void isExist(boolean isExist) {
        // True hides the empty text and false shows it; the list itself stays visible either way.
        if (isExist){
            mTvEmptyEquipment.setVisibility(View.GONE);
        }else {
            mTvEmptyEquipment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getSceneId() {
        // The routed homeId serves as the scene id for every scene type.
        return mHomeId;
    }

    @Override
    public UnBoundEquipmentAdapter getAdapter() {
        return mUnBoundEquipmentAdapter;
    }

    /**
     * Both transformer getters return bindToLifecycle(), which ties the presenter's load and bind
     * requests to this fragment's lifecycle.
     */
    @Override
    public LifecycleTransformer<EquipmentResp> getUnBoundLife() {
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<BoundEquipmentResp> getBoundLife() {
        return bindToLifecycle();
    }
}
