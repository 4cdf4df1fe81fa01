/*
 * Every cell gets the same right and bottom inset, taken from the drawable's intrinsic size, and
 * onDraw paints the drawable into those insets one cell at a time. A null drawable, or one without
 * an intrinsic size, gives zero insets.
 */
package com.zalvara.edun.common.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines drawn with the given drawable: its intrinsic height is the thickness of the line
 * under each cell and its intrinsic width that of the line to the right of each cell. Works with
 * any span sizes, since each cell is drawn from its own bounds.
 */
public class RecyclerViewGridDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    /**
     * The context is not kept; only the drawable is used.
     */
    public RecyclerViewGridDecoration(Context context, Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int height = dividerHeight();
        int width = dividerWidth();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            // Adding width makes the horizontal line also cover the vertical line's column. For
            // example, right edge 300, margin 0 and width 2 give a line ending at 302.
            int right = child.getRight() + lp.rightMargin + width;
            int top = child.getBottom() + lp.bottomMargin;
            // line under the cell, running on under the vertical line to close the corner
            mDivider.setBounds(left, top, right, top + height);
            mDivider.draw(c);
            // line to the right of the cell
            int vLeft = child.getRight() + lp.rightMargin;
            // Runs from the top of the cell's margin down to where the horizontal line starts, so
            // the two strokes do not overlap.
            mDivider.setBounds(vLeft, child.getTop() - lp.topMargin, vLeft + width, top);
            mDivider.draw(c);
        }
    }

    private int dividerHeight() {
        // getIntrinsicHeight returns -1 for drawables without a size, such as a plain colour
        // drawable. Taking the max with 0 keeps the inset from going negative.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 0);
    }

    private int dividerWidth() {
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicWidth(), 0);
    }
}
