// Stand-in for FlycoDialog (com.flyco.dialog): a Dialog whose content comes from onCreateView, sized as a share of the screen width.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    /** Share of the screen width; 0 keeps the content's own width. */
    private float widthScale;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    /** Called each time before the dialog shows, after onCreateView. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    public int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            onWindowReady(window);
            if (widthScale > 0) {
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale);
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /** Hook for subclasses that place the window differently. */
    void onWindowReady(Window window) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
    }
}
