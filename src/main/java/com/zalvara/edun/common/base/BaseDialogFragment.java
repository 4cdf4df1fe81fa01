/*
 * Base dialog fragment that sizes its window each time onStart runs, after super.onStart has set
 * up the dialog. The width share and the wrap flag are read at that point. bottomDialog changes
 * the gravity of the same window.
 */
package com.zalvara.edun.common.base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Base of the edun dialogs (RxLifecycle through RxDialogFragment). In onStart the window is laid
 * out: by default as wide as widthRadio of the screen (0.8 unless setWidthRadio changed it) and as
 * high as its content; with setSelfAdaption(true) the window wraps its content both ways. Both
 * setters must be called before super.onStart(); bottomDialog() after it, to pin the window to the
 * bottom edge.
 */
public class BaseDialogFragment extends RxDialogFragment {

    /**
     * Share of the screen width; used only while mSelfAdaption is false.
     */
    private float mWidthRadio = 0.8f;

    private boolean mSelfAdaption = false;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindowOrNull();
        // If there is no dialog or no window, nothing is sized.
        if (window == null) {
            return;
        }
        if (mSelfAdaption) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            // Example: a 1080-pixel-wide screen at 0.8 gives 864 pixels; the cast drops any
            // fraction.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (screenWidth * mWidthRadio), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Share of the screen width the window takes, e.g. 1.0f for full width.
     */
    protected void setWidthRadio(float widthRadio) {
        mWidthRadio = widthRadio;
    }

    /**
     * true: the window wraps its content instead of taking widthRadio of the screen.
     */
    protected void setSelfAdaption(boolean selfAdaption) {
        mSelfAdaption = selfAdaption;
    }

    /**
     * Shows the window at the bottom edge of the screen.
     */
    protected void bottomDialog() {
        Window window = getWindowOrNull();
        if (window == null) {
            return;
        }
        // Edits the window's current attributes so the size set in onStart is kept. y = 0 leaves
        // no vertical offset from the bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.y = 0;
        window.setAttributes(lp);
    }

    /**
     * getDialog is null before the dialog exists and when the fragment is not shown as a dialog.
     */
    private Window getWindowOrNull() {
        Dialog dialog = getDialog();
        return dialog == null ? null : dialog.getWindow();
    }
}
