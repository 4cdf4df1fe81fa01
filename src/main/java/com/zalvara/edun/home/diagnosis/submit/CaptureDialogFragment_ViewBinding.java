/*
 * Connects the capture dialog's three text buttons to onCapture, onAlbum and onCancel through
 * debounced click listeners. Only a source-view constructor exists, so the caller must pass the
 * dialog's inflated view. The views are held only so unbind can remove their listeners.
 */
package com.zalvara.edun.home.diagnosis.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class CaptureDialogFragment_ViewBinding implements Unbinder {
  private CaptureDialogFragment target;

  private View view2131493417;

  private View view2131493406;

  private View view2131493411;

  @UiThread
  public CaptureDialogFragment_ViewBinding(final CaptureDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout has no tv_capture, so a layout missing any of the three
    // buttons fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_capture, "method 'onCapture'");
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapture();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onAlbum'");
    view2131493406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    view2131493411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the listeners are removed so the views no longer call the discarded
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    view2131493411.setOnClickListener(null);
    view2131493411 = null;
  }
}
