/*
 * View holder for a row built from the shared jie_ai_recycler_item layout. Its creation hook and
 * both bind methods have empty bodies, so the row keeps whatever the inflated layout or a previous
 * binding left in it.
 */
package com.zalvara.edun.smoke.jieai;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.smoke.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class JieAiFuelGasVH extends EDunViewHolder<MultiItemEntity> {

    public JieAiFuelGasVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(activity).inflate(R.layout.jie_ai_recycler_item, parent,
                false), activity, fragment, null);

    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    @Override
    public void bindFullData(MultiItemEntity item, int position) {

    }

    @Override
    public void bindPartialData(MultiItemEntity item, int position) {

    }
}
