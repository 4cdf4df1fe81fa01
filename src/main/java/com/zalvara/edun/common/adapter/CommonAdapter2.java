/*
 * Base RecyclerView adapter for a plain list. A subclass creates each holder in
 * onCreateViewHolder2, passing it through wrapViewHolder to have it released later. The holder
 * then receives either the whole item or the first update payload. refreshData swaps the list
 * whole, and unBinders ends every registered holder's view binding.
 */
package com.zalvara.edun.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-list adapter for BaseViewHolder2 rows; subclasses inflate through mLayoutInflater.
 */
public abstract class CommonAdapter2<T, VH extends BaseViewHolder2<T>> extends RecyclerView.Adapter<VH> {

    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    private final List<VH> mHolders = new ArrayList<>();

    /**
     * The list is held, not copied; null shows an empty list.
     */
    public CommonAdapter2(List<T> data, Context context) {
        mData = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * viewType is whatever getItemViewType returns, 0 for every row unless a subclass overrides
     * it.
     */
    protected abstract VH onCreateViewHolder2(ViewGroup parent, int viewType);

    /**
     * Keeps the holder so unBinders can release it with the list.
     */
    protected VH wrapViewHolder(VH holder) {
        if (holder != null && !mHolders.contains(holder)) {
            mHolders.add(holder);
        }
        return holder;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindFullData(mData.get(position), position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only payloads.get(0) is used, cast
        // to T.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindPartialData((T) payloads.get(0), position);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces the list (held, not copied) and redraws every row.
     */
    public void refreshData(List<T> data) {
        mData = data;
        // Rebinds every visible row, since no position or range is given.
        notifyDataSetChanged();
    }

    /**
     * Calls unBind on each holder kept by wrapViewHolder, then forgets them; holders that were
     * never wrapped stay bound.
     */
    public void unBinders() {
        for (VH holder : mHolders) {
            holder.unBind();
        }
        mHolders.clear();
    }
}
