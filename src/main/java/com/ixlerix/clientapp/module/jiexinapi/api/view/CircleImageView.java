/*
 * The constructors pass straight to RoundImageView; only the radius rule differs.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：圆角半径取短边的一半，方形时即内切圆。
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float radius() {
        // Uses the current size, so 100 by 60 gives 30; before layout both sides are 0, giving 0.
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
