/*
 * Shows the account's devices in a list that no scene holds. The fragment builds the adapter and
 * the list, then hands loading to a BoundEquipmentPresenter. That presenter takes this fragment as
 * its view and calls back unBoundList, isExist and getAdapter. The presenter is told of
 * onViewCreated, onDestroyView and onDestroy in step with the fragment. An observer on removals
 * keeps the empty text in line when rows leave the list.
 */
package com.zalvara.edun.equipment.manager.overall.bound;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.api.equipment.EquipmentResp;
import com.zalvara.edun.api.equipment.delete.EquipmentDeleteResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.widget.recyclerview.decoration.RecycleViewLinearDecoration;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.manager.overall.bound.mvp.BoundEquipmentPresenter;
import com.zalvara.edun.equipment.manager.overall.bound.mvp.IViewBoundEquipment;
import com.zalvara.edun.utils.SizeUtils;

import java.util.List;

/**
 * 全部设备(未绑定设备)列表: the account's devices that no scene holds; each can be renamed or
 * deleted.
 */
@Route(path = "/equipment/overall/unbound")
public class UnboundOverallFragment extends BaseFragment implements IViewBoundEquipment {

    /**
     * These views and objects are set in onViewCreated and stay null before it.
     */
    private TextView mTvEmptyEquipment;
    private UnBoundOverallEquipmentAdapter mAdapter;
    private BoundEquipmentPresenter mBoundEquipmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_bound_over_all_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvEmptyEquipment = view.findViewById(R.id.tv_empty_equipment);
        RecyclerView recycler = view.findViewById(R.id.edun_rv_selectable_equipments);
        // Starts with no data; the presenter fills it through unBoundList.
        mAdapter = new UnBoundOverallEquipmentAdapter(null, getActivity(), this);
        // a deleted row leaves the list: the last one leaves it empty
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Counted after the removal: removing the last row leaves 0 and shows the empty
                // text. Only range removals reach this check; other changes leave the empty text
                // to isExist calls.
                isExist(mAdapter.getItemCount() > 0);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a 0.5 dp divider between rows, converted to pixels.
        recycler.addItemDecoration(new RecycleViewLinearDecoration(getContext(), 1, SizeUtils.dp2px(0.5F),
                R.color.common_divider_color_f5f5f5));
        recycler.setAdapter(mAdapter);

        // The adapter and the empty-text view exist before bound() starts a load, whose results
        // come back through unBoundList and isExist.
        mBoundEquipmentPresenter = new BoundEquipmentPresenter(this, getActivity());
        mBoundEquipmentPresenter.onViewCreated(view, savedInstanceState);
        mBoundEquipmentPresenter.bound();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter gets the same lifecycle steps as the fragment, each after the fragment's
        // own.
        mBoundEquipmentPresenter.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBoundEquipmentPresenter.onDestroy();
    }

    @Override
    public void unBoundList(List<EquipmentModel> unBoundEquipments) {
        // Replaces all rows with the given list; the empty text is set separately through isExist.
        mAdapter.refreshData(unBoundEquipments);
    }

    @Override
    public void isExist(boolean isExist) {
        // true hides the empty text and false shows it.
        mTvEmptyEquipment.setVisibility(isExist ? View.GONE : View.VISIBLE);
    }

    @Override
    public UnBoundOverallEquipmentAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public LifecycleTransformer<EquipmentResp> getBoundLife() {
        // Both getters bind requests to this fragment's lifecycle; the type parameter only matches
        // each response.
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<EquipmentDeleteResp> getDeleteLife() {
        return bindToLifecycle();
    }
}
