/*
 * Shows the bound equipment list under the route /equipment/overall/bound, with an empty-state
 * text when there is no equipment. onViewCreated builds the adapter and recycler, then creates
 * UnBindEquipmentPresenter with this fragment as its view and asks it for the list. The presenter
 * answers through isExistEquipments and equipments. Lifecycle calls are forwarded to the
 * presenter, and its request streams are bound to this fragment's lifecycle.
 */
package com.zalvara.edun.equipment.manager.overall.unbound;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.bind.UnBoundEquipmentResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecycleViewLinearDecoration;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.equipment.manager.overall.unbound.mvp.IViewUnBindEquipment;
import com.zalvara.edun.equipment.manager.overall.unbound.mvp.UnBindEquipmentPresenter;
import com.zalvara.edun.utils.SizeUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

/**
 * 全部设备(已绑定设备)列表页面
 */
@Route(path = "/equipment/overall/bound")
public class BoundOverAllFragment extends BaseFragment implements IViewUnBindEquipment {

    @BindView(R2.id.tv_empty_equipment)
    TextView mTvEmptyEquipment;
    @BindView(R2.id.edun_rv_selectable_equipments)
    RecyclerView mBoundRecycler;

    private BoundOverAllAdapter mBoundOverAllAdapter;

    private UnBindEquipmentPresenter mUnBindEquipmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.equipment_bound_over_all_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ARouter fill route-parameter fields before anything else uses them.
        ARouter.getInstance().inject(this);
        // Starts with a null list; rows appear once equipments hands data to refreshData.
        mBoundOverAllAdapter = new BoundOverAllAdapter(null, getActivity(), this);

        mBoundRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a row decoration given 0.5 dp converted to pixels and the shared divider colour.
        mBoundRecycler.addItemDecoration(new RecycleViewLinearDecoration(getContext(),
                1,
                SizeUtils.dp2px(0.5F),
                R.color.common_divider_color_f5f5f5));

        mBoundRecycler.setAdapter(mBoundOverAllAdapter);

        // onViewCreated is forwarded before the first request so the presenter is set up before it
        // loads.
        mUnBindEquipmentPresenter = new UnBindEquipmentPresenter(this);
        mUnBindEquipmentPresenter.onViewCreated(view, savedInstanceState);
        mUnBindEquipmentPresenter.unBoundEquipments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBindEquipmentPresenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnBindEquipmentPresenter.onDestroy();
    }

    @Override
    public LifecycleTransformer<EquipmentResp> getUnBoundListLife() {
        // Both transformers come from bindToLifecycle, so requests using them are cut off when the
        // fragment reaches the matching teardown event.
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<UnBoundEquipmentResp> getUnBoundLife() {
        return bindToLifecycle();
    }

    @Override
    public void isExistEquipments(boolean unBounded) {
        // false shows the empty text and true hides it; GONE also frees the space the text takes
        // in the layout.
        if (!unBounded) {
            mTvEmptyEquipment.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyEquipment.setVisibility(View.GONE);
        }
    }

    @Override
    public void equipments(List<EquipmentModel> unBoundEquipments) {
        mBoundOverAllAdapter.refreshData(unBoundEquipments);
    }

    @Override
    public BoundOverAllAdapter getAdapter() {
        return mBoundOverAllAdapter;
    }
}
