/*
 * Connects UploadCompactActivity's view fields and click methods to the views under a given root,
 * and undoes that in unbind. The constructor assigns tvTitleHeader, ivCompactActUploadCompact and
 * btSure. It attaches debouncing click listeners that call showPhoto, sure, back and take. Each
 * clicked view is kept in a field so unbind can remove its listener. unbind works once; a second
 * call throws.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class UploadCompactActivity_ViewBinding implements Unbinder {
  private UploadCompactActivity target;

  private View ivCompactActUploadCompactView;

  private View btSureView;

  private View ivBackView;

  private View ivTakeView;

  @UiThread
  public UploadCompactActivity_ViewBinding(UploadCompactActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCompactActivity_ViewBinding(final UploadCompactActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or of the wrong type.
    target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeader'", TextView.class);
    // One view backs both the image field and the showPhoto click.
    view = Utils.findRequiredView(source, R.id.iv_compact_act_upload_compact, "field 'ivCompactActUploadCompact' and method 'showPhoto'");
    target.ivCompactActUploadCompact = Utils.castView(view, R.id.iv_compact_act_upload_compact, "field 'ivCompactActUploadCompact'", ImageView.class);
    ivCompactActUploadCompactView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure_act_upload_compact, "field 'btSure' and method 'sure'");
    target.btSure = Utils.castView(view, R.id.bt_sure_act_upload_compact, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure(p0);
      }
    });
    // The back and take views are wired only for clicks; no field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_compact_act_upload_compact, "method 'take'");
    ivTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCompactActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHeader = null;
    target.ivCompactActUploadCompact = null;
    target.btSure = null;

    // Removing each listener drops the views' references to the activity through the click
    // callbacks.
    ivCompactActUploadCompactView.setOnClickListener(null);
    ivCompactActUploadCompactView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTakeView.setOnClickListener(null);
    ivTakeView = null;
  }
}
