/*
 * Footer view that builds a spinner and a status text in code and shows one of four states.
 * setStatus is the only way to change what it shows: it toggles the spinner and picks the text. A
 * new view starts in the idle state.
 */
package com.zalvara.edun.common.widget.footerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row of a paged list; it builds its own spinner and text, so a layout only needs this
 * view as its root. Status values: 0 loading, 1 last page failed, 2 no more pages, 3 idle.
 */
public class LoadMoreView extends LinearLayout {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_FAIL = 1;
    public static final int STATUS_NO_MORE = 2;
    public static final int STATUS_IDLE = 3;

    private ProgressBar mProgressBar;
    private TextView mTvStatus;

    public LoadMoreView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 12dp padding on all sides, a 20dp spinner and a gap of half the padding before the text.
     * Example: at density 2.0 the padding is 24 pixels, the spinner 40 and the gap 12.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        LayoutParams pbLp = new LayoutParams(size, size);
        pbLp.rightMargin = padding / 2;
        addView(mProgressBar, pbLp);

        mTvStatus = new TextView(context);
        // Sized in sp, so the text follows the user's font scale.
        mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvStatus.setTextColor(Color.GRAY);
        addView(mTvStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Sets the first text, so the footer is never blank.
        setStatus(STATUS_IDLE);
    }

    public void setStatus(int status) {
        // GONE rather than INVISIBLE, so when not loading the text is centered on its own.
        mProgressBar.setVisibility(status == STATUS_LOADING ? VISIBLE : GONE);
        switch (status) {
            case STATUS_LOADING:
                mTvStatus.setText("正在加载...");
                break;
            case STATUS_FAIL:
                mTvStatus.setText("加载失败，上拉重试");
                break;
            case STATUS_NO_MORE:
                mTvStatus.setText("没有更多了");
                break;
            // Any value other than 0, 1 or 2, STATUS_IDLE and unknown values alike, shows the idle
            // text.
            default:
                mTvStatus.setText("上拉加载更多");
                break;
        }
    }
}
