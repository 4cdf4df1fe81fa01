/*
 * Extends GridLayoutManager only to survive a bad layout pass; span handling and everything else
 * come from the superclass.
 */
package com.zalvara.edun.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.orhanobut.logger.Logger;

/**
 * Grid manager for lists fed by EDunCommonAdapter, whose data list is swapped before the
 * asynchronously computed diff is dispatched; a layout pass in that window can meet positions
 * the adapter no longer has. Such a pass is dropped (and logged) instead of crashing; the
 * dispatched diff lays the list out again.
 */
public class EDunGridLayoutManager extends GridLayoutManager {

    public EDunGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught and logged under this class name. Any other
        // exception thrown by the layout still reaches the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.e(e, "EDunGridLayoutManager");
        }
    }
}
