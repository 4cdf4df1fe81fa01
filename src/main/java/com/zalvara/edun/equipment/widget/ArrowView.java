/*
 * Draws a one-dip light-grey stroke along the bottom edge of the view, with a triangular notch
 * that rises to the top edge. onLayout rebuilds the path from the current size, so drawing always
 * follows the latest layout. onDraw makes the background transparent and strokes that path.
 * getRightEdge reports the distance from the notch's tip to the right edge.
 */
package com.zalvara.edun.equipment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zalvara.edun.utils.SizeUtils;

public class ArrowView extends View {
    public static final float ARROW = 0.1f;
    public static final float ARROW_PERCENT = 0.15f;
    public static final float LEFT_LINE_PERCENT = 0.825f;

    private Path path = new Path();
    private int leftLine;
    private int withArrow;
    private int rightLine;
    private Paint mPaint = new Paint();

    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.mPaint.setStrokeWidth(SizeUtils.dp2px(1f));
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setColor(Color.parseColor("#e6e6e6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Makes the background drawable fully transparent on each draw so only the stroke is
        // visible.
        this.getBackground().setAlpha(0);
        canvas.drawPath(path, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For a 200 px wide view, leftLine is 165 and the notch is 20 wide. The tip therefore sits
        // at x 175 on the top edge, and the line drops back to the bottom at 185 and runs to 200.
        leftLine = (int) (getWidth() * LEFT_LINE_PERCENT);
        withArrow = (int) (getWidth() * 0.1);
        rightLine = getWidth() - leftLine - withArrow;
        path.reset();
        path.moveTo(0, getHeight());
        path.lineTo(leftLine, getHeight());
        path.lineTo(leftLine + (withArrow / 2), 0);
        path.lineTo(leftLine + withArrow, getHeight());
        path.lineTo(getWidth(), getHeight());
    }

    public int getRightEdge() {
        // Half the notch width plus leftLine gives the tip's x. For width 200 this is 200 - 10 -
        // 165 = 25, the gap from the tip to the right edge.
        int line = (int) (getWidth()*0.1);
        line = line/2;
        int left = (int) (getWidth() * LEFT_LINE_PERCENT);
        return getWidth()-line-left;
    }
}
