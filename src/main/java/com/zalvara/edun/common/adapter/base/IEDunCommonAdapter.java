/*
 * Contract for list adapters: change data by appending, clearing, replacing or diffing, and expose
 * items, inflation, context and fragment to holders.
 */
package com.zalvara.edun.common.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.adapter.diff.BaseDiffUtilCallback;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

/**
 * 数据更新接口
 */
public interface IEDunCommonAdapter<D> {

    //加载数据
    void loadData(List<D> list);

    void clearData();

    /**
     * Replaces the list and redraws every row, unlike refreshDiffData.
     */
    void refreshData(List<D> data);

    <Diff extends BaseDiffUtilCallback<D>> void refreshDiffData(Diff diffUtil);

    List<D> getData();

    D getItem(final int position);

    void onDestroy();

    View getItemView(ViewGroup parent, int resId);

    Context getContext();


    RxFragment getFragment();

    void unBinders();


}
