// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): list adapter with item clicks and a "more" footer that asks for the next page.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_MORE = -1001;

    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private int moreLayout;
    private OnMoreListener moreListener;
    /** Set while a page is being asked for; an empty page ends paging until clear(). */
    private boolean loadingMore;
    private boolean noMore;
    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layoutRes, OnMoreListener listener) {
        this.moreLayout = layoutRes;
        this.moreListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void addAll(Collection<? extends T> collection) {
        loadingMore = false;
        // An empty or null page removes the footer until clear(); the real adapter can instead
        // show a no-more view set through setNoMore.
        if (collection == null || collection.isEmpty()) noMore = true;
        else items.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        loadingMore = false;
        noMore = false;
        notifyDataSetChanged();
    }

    private boolean showsMore() {
        return moreListener != null && !noMore && !items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size() + (showsMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_MORE : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(moreLayout, parent, false));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_MORE) {
            holder.itemView.setOnClickListener(v -> moreListener.onMoreClick());
            if (!loadingMore) {
                loadingMore = true;
                moreListener.onMoreShow();
            }
            return;
        }
        holder.setData(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (itemClickListener != null && p != RecyclerView.NO_POSITION) itemClickListener.onItemClick(p);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }
}
