/*
 * Binds PhotoDialog's take-photo, choose-photo and cancel rows to views in its layout by id, and
 * sets them to null on unbind. The one-argument constructor searches the dialog window's decor
 * view. The two-argument form takes the root view, such as the inflated layout passed to
 * ButterKnife.bind.
 */
package com.ixlerix.eid.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoDialog_ViewBinding(PhotoDialog target, View source) {
        this.target = target;

        // Each required lookup throws with the field name if the id is missing or the view is not
        // a TextView.
        target.tvTakeDialogPhoto = Utils.findRequiredViewAsType(source, R.id.tv_take_dialog_photo, "field 'tvTakeDialogPhoto'", TextView.class);
        target.tvChooiceDialogPhoto = Utils.findRequiredViewAsType(source, R.id.tv_chooice_dialog_photo, "field 'tvChooiceDialogPhoto'", TextView.class);
        target.tvCancelDialogPhoto = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dialog_photo, "field 'tvCancelDialogPhoto'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoDialog target = this.target;
        // Throws on a second unbind, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTakeDialogPhoto = null;
        target.tvChooiceDialogPhoto = null;
        target.tvCancelDialogPhoto = null;
    }
}
