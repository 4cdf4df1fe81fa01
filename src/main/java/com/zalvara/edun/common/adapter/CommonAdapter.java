/*
 * Base RecyclerView adapter for lists whose items declare an item type. getItemViewType turns each
 * item type into a layout id. A subclass's onCreateViewHolder2 receives that id and can inflate it
 * with getHolderViewByViewType. Each bind goes to the holder's full or partial method. Holders
 * passed through wrapViewHolder are remembered, so unBinders can release them all at once.
 */
package com.zalvara.edun.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-layout adapter: addItemViewType maps an item type (MultiItemEntity.getItemType) to a
 * layout, and the view type handed to onCreateViewHolder2 is that layout id. An item type with no
 * layout registered is passed on as its own value.
 */
public abstract class CommonAdapter<T extends MultiItemEntity, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;

    /**
     * Item type to layout id, filled by addItemViewType and read by getItemViewType.
     */
    private final SparseIntArray mLayouts = new SparseIntArray();

    /**
     * Holders registered through wrapViewHolder, in creation order, each kept once.
     */
    private final List<VH> mHolders = new ArrayList<>();

    /**
     * The list is held, not copied; null shows an empty list.
     */
    public CommonAdapter(List<T> data, Context context) {
        mData = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Registering the same item type again replaces its layout.
     */
    protected void addItemViewType(int itemType, @LayoutRes int layoutId) {
        mLayouts.put(itemType, layoutId);
    }

    /**
     * Inflates the layout whose id is viewType, not attached to parent.
     */
    protected View getHolderViewByViewType(ViewGroup parent, int viewType) {
        // viewType is handed to inflate as a layout id, so every item type that reaches here needs
        // an addItemViewType entry.
        return mLayoutInflater.inflate(viewType, parent, false);
    }

    protected abstract VH onCreateViewHolder2(ViewGroup parent, int viewType);

    /**
     * Keeps the holder so unBinders can release it with the list.
     */
    protected VH wrapViewHolder(VH holder) {
        // contains is a linear scan over the kept holders; a holder passed twice is stored once.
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
        // Only reached for positions below getItemCount, which is 0 when mData is null.
        holder.bindFullData(mData.get(position), position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // An empty payload list means a plain update, so the full bind runs. Otherwise only the
        // first payload is used, cast to T, and any later ones are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindPartialData((T) payloads.get(0), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: item type 2 registered with layout L gives view type L, while an unregistered
        // item type 5 gives 5.
        int itemType = mData.get(position).getItemType();
        return mLayouts.get(itemType, itemType);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Releases the views of every holder this adapter made; call when the list is torn down.
     */
    public void unBinders() {
        for (VH holder : mHolders) {
            holder.unBind();
        }
        // Clearing lets the adapter register fresh holders if it is used again.
        mHolders.clear();
    }
}
