// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a RecyclerView inside a pull-to-refresh layout, with a progress bar until the adapter first gets data.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recycler;
    private final ProgressBar progress;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh = new SwipeRefreshLayout(context);
        refresh.setEnabled(false);
        recycler = new RecyclerView(context);
        refresh.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recycler.setLayoutManager(manager);
    }

    /** Shows the progress bar until the adapter reports its first change; every change also ends a refresh. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        progress.setVisibility(VISIBLE);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataArrived();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataArrived();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataArrived();
            }
        });
    }

    private void dataArrived() {
        // An adapter with no items still shows the bare list here; the real EasyRecyclerView
        // switches to its empty view when the adapter reports zero items.
        progress.setVisibility(View.GONE);
        refresh.setRefreshing(false);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refresh.setEnabled(listener != null);
        refresh.setOnRefreshListener(listener);
    }
}
