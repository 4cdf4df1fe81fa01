/*
 * Binds a view holder's icon view. The constructor looks up the required view with id iv_icon,
 * casts it into the target's mIvIcon field and sends its touch events to target.onSwitch. unbind
 * undoes both steps, must come after construction, and may run only once.
 */
package com.renrivio.zalvara.lock.dj.manager;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrivio.zalvara.lock.dj.R;

public class LockManagerVH_ViewBinding implements Unbinder
{

    /**
     * Set to null by unbind, which also marks that the binding has already been released.
     */
    private LockManagerVH target;
    /**
     * Kept as a plain View so unbind can still detach the touch listener after target.mIvIcon has
     * been set to null.
     */
    private View        mIconView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LockManagerVH_ViewBinding(final LockManagerVH target, View view) {
        this.target = target;
        View iconView = Utils.findRequiredView(view, R.id.iv_icon, "field 'mIvIcon' and method 'onSwitch'");
        target.mIvIcon = Utils.castView(iconView, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        mIconView = iconView;
        // The listener returns whatever onSwitch returns, so onSwitch decides whether the touch
        // event is consumed.
        iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onSwitch(v, event);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LockManagerVH target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;

        mIconView.setOnTouchListener(null);
        mIconView = null;
    }
}
