/*
 * Draws a round water gauge whose fill height and centred number both come from one stored
 * fraction. setPercent clamps it and requests a redraw with postInvalidate, which is why it may be
 * called from any thread. onDraw reads the field and rebuilds the wave path on every frame.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The car check's gauge: a round tank filled with water up to the score (0 to 1), the score out of
 * 100 written in its middle. The score may be set from any thread.
 */
public class JXSinkingView extends View {

    /**
     * Volatile, so a value written on another thread is seen by the next onDraw on the main
     * thread.
     */
    private volatile float percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path water = new Path();

    public JXSinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        // Clamped to 0..1, so 1.3 draws as full and -0.2 as empty.
        this.percent = Math.max(0, Math.min(1, percent));
        postInvalidate();
    }

    /** Shows the gauge at its present score. */
    public void setFirtShow() {
        setVisibility(VISIBLE);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float radius = size / 2, cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.save();
        Path circle = new Path();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip keeps the square-ended water path inside the circle. The restore call below
        // lifts the clip before the text is drawn.
        canvas.clipPath(circle);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#e6f0ff"));
        canvas.drawCircle(cx, cy, radius, paint);
        // the water's surface: a wave around the level the score gives
        float level = cy + radius - size * percent;
        // For size 200 and a score of 0.5, level = cy + 100 - 100 = cy, the centre. A score of 0
        // puts the surface at the bottom and 1 at the top.
        water.reset();
        water.moveTo(cx - radius, level);
        // Twenty steps of size/20 trace one sine period across the diameter. Its amplitude is
        // size/30, about 6.7 px when size is 200.
        for (float x = 0; x <= size; x += size / 20) {
            water.lineTo(cx - radius + x, level + (float) Math.sin(x / size * 2 * Math.PI) * size / 30);
        }
        water.lineTo(cx + radius, cy + radius);
        water.lineTo(cx - radius, cy + radius);
        water.close();
        paint.setColor(Color.parseColor("#318eff"));
        canvas.drawPath(water, paint);
        canvas.restore();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        // The score is rounded to a whole number, so 0.456 shows 46. The size/12 offset lowers the
        // baseline so the text sits near the middle.
        canvas.drawText(String.valueOf(Math.round(percent * 100)), cx, cy + size / 12, paint);
    }
}
