// Stand-in for FlycoDialog (com.flyco.dialog): a BaseDialog that sits at the bottom of the screen.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    protected View mAnimateView;

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
    }

    @Override
    void onWindowReady(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }
}
