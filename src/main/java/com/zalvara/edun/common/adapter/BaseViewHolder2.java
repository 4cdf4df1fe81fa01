/*
 * Row holder that CommonAdapter2 drives through its two bind methods, one for a plain update and
 * one for a payload update, with unBind ending the view binding.
 */
package com.zalvara.edun.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Holder for CommonAdapter2: the constructor binds the ButterKnife fields of the subclass.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    private Unbinder mUnbinder;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        mUnbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * Called with the row's list item when the update carries no payload.
     */
    public abstract void bindFullData(T data, int position);

    /**
     * data is the first payload cast to T, not the list item.
     */
    public abstract void bindPartialData(T data, int position);

    /**
     * Nulling the field makes any later call do nothing.
     */
    public void unBind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
