/*
 * Looks up InputDialog's password field and its cancel and confirm buttons by id and assigns them
 * to the dialog's fields, then sets all three back to null on unbind. The one-argument constructor
 * searches the dialog window's decor view. The two-argument form takes the root explicitly, such
 * as the inflated layout given to ButterKnife.bind in onCreateView.
 */
package com.ixlerix.eid.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    @UiThread
    public InputDialog_ViewBinding(InputDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialog_ViewBinding(InputDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.etDialogInput = Utils.findRequiredViewAsType(source, R.id.et_dialog_input, "field 'etDialogInput'", EditText.class);
        target.tvCancelDialogInput = Utils.findRequiredViewAsType(source, R.id.tv_cancel_dialog_input, "field 'tvCancelDialogInput'", TextView.class);
        target.tvSureDialogInput = Utils.findRequiredViewAsType(source, R.id.tv_sure_dialog_input, "field 'tvSureDialogInput'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialog target = this.target;
        // Guards against a second unbind. target is cleared before the fields are, so this binding
        // cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDialogInput = null;
        target.tvCancelDialogInput = null;
        target.tvSureDialogInput = null;
    }
}
