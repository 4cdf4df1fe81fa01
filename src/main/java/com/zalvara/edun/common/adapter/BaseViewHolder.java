/*
 * Abstract base for the adapter holders: it keeps the context and the ButterKnife unbinder, and
 * subclasses supply the creation setup and the full and partial binds. Calling unBind twice is
 * harmless, because the unbinder is nulled after its first use.
 */
package com.zalvara.edun.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Holder for CommonAdapter. The constructor binds the ButterKnife fields of the subclass and then
 * calls onViewHolderCreated once, so one-time setup there can use the bound views.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private Unbinder mUnbinder;

    private Context mContext;

    public BaseViewHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    /**
     * Binding and onViewHolderCreated run inside the super constructor call, before the subclass
     * constructor body. Fields that the subclass assigns in that body are still unset when
     * onViewHolderCreated runs.
     */
    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mUnbinder = ButterKnife.bind(this, itemView);
        onViewHolderCreated(itemView);
    }

    protected abstract void onViewHolderCreated(View itemView);

    /**
     * Binds a whole row.
     */
    public abstract void bindFullData(T data, int position);

    /**
     * Binds the change payload of a partial update (the first payload of onBindViewHolder).
     */
    public abstract void bindPartialData(T data, int position);

    /**
     * Releases the bound views and the context; the holder is not used afterwards.
     */
    public void unBind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // After unBind, getContext returns null.
        mContext = null;
    }

    public Context getContext() {
        return mContext;
    }
}
