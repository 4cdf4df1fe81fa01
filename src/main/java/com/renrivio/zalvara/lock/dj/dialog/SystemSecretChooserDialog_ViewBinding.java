/*
 * Binds SystemSecretChooserDialog's two option views to its click handlers. The constructor finds
 * ll_scan and ll_write, which must exist in the layout, and attaches debounced listeners that call
 * onScan and onWrite. unbind removes both listeners and drops the references; a second call
 * throws.
 */
package com.renrivio.zalvara.lock.dj.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrivio.zalvara.lock.dj.R;

public class SystemSecretChooserDialog_ViewBinding implements Unbinder {
  /**
   * This field is non-null only between construction and unbind, and so serves as the
   * already-unbound flag.
   */
  private SystemSecretChooserDialog target;

  private View scanView;

  private View writeView;

  @UiThread
  public SystemSecretChooserDialog_ViewBinding(SystemSecretChooserDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write, "method 'onWrite'");
    writeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSecretChooserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    scanView.setOnClickListener(null);
    scanView = null;
    writeView.setOnClickListener(null);
    writeView = null;
  }
}
