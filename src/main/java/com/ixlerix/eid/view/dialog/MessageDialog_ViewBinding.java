/*
 * Binds MessageDialog's two text lines, its cancel and confirm buttons, and the divider between
 * the buttons to views in the layout by id, and sets all five fields to null on unbind. The
 * one-argument constructor searches the dialog window's decor view.
 */
package com.ixlerix.eid.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class MessageDialog_ViewBinding implements Unbinder {
    private MessageDialog target;

    @UiThread
    public MessageDialog_ViewBinding(MessageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDialog_ViewBinding(MessageDialog target, View source) {
        this.target = target;

        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv1_dialog_common, "field 'tvLine1'", TextView.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv2_dialog_common, "field 'tvLine2'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dialog_common, "field 'tvCancel'", TextView.class);
        // The divider is looked up as a plain View, with no type check, since only its visibility
        // is changed.
        target.lineDialogCommon = Utils.findRequiredView(source, R.id.line_dialog_common, "field 'lineDialogCommon'");
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure_dialog_common, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialog target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine1 = null;
        target.tvLine2 = null;
        target.tvCancel = null;
        target.lineDialogCommon = null;
        target.tvSure = null;
    }
}
