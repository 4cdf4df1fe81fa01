/*
 * getItemOffsets reserves a strip after each item and onDraw paints that same strip, so the two
 * must agree on which items are skipped and on the size. The paint is built once, in the
 * constructor, from a colour resource. Dividers sit under the item views, because a decoration's
 * onDraw runs before the children are drawn.
 */
package com.zalvara.edun.common.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid dividers of the given thickness (px) and colour between the rows of a linear list: below
 * each row for RecyclerView.VERTICAL (1), to the right of each column for HORIZONTAL (0). The last
 * item gets none.
 */
public class RecycleViewLinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only compared with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    public RecycleViewLinearDecoration(Context context, int orientation, int dividerSize, @ColorRes int colorRes) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION covers a view that is being removed or is not yet bound, and such a view
        // gets no offset. state.getItemCount() is the count of the layout pass in progress: with 5
        // items, position 4 gets no divider.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int lastPosition = state.getItemCount() - 1;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == lastPosition) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Starts below the bottom margin and follows translationY, so the divider moves
                // with a row that is animating. For example, bottom 200, margin 8 and translation
                // 12.4 give top 220.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }
}
