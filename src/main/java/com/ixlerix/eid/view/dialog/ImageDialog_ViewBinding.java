/*
 * Connects ImageDialog's PhotoView field to the view with id iv_dialog_image, and clears it again
 * on unbind. The one-argument constructor searches the dialog window's decor view.
 */
package com.ixlerix.eid.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixlerix.eid.R;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;

    @UiThread
    public ImageDialog_ViewBinding(ImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageDialog_ViewBinding(ImageDialog target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a PhotoView, naming the field in the
        // message.
        target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.iv_dialog_image, "field 'ivDialogImage'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDialogImage = null;
    }
}
