/*
 * Connects LiveFailActivity's view fields and its retry click to views in a given root, and undoes
 * that on unbind. The constructor finds each view by id and expected type and stores it on the
 * target. It also keeps the retry view so its listener can be removed later. unbind nulls every
 * field and the listener, and a second call throws.
 */
package com.ixlerix.eid.mvp.ui.activity.livedetection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class LiveFailActivity_ViewBinding implements Unbinder {
  private LiveFailActivity target;

  private View view2131493294;

  @UiThread
  public LiveFailActivity_ViewBinding(LiveFailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveFailActivity_ViewBinding(final LiveFailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.tvFailName = Utils.findRequiredViewAsType(source, R.id.tv_fail_name, "field 'tvFailName'", TextView.class);
    target.tvFailIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_fail_id_card_num, "field 'tvFailIdCardNum'", TextView.class);
    target.tvFailLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_fail_limit_time, "field 'tvFailLimitTime'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivIdCardImg = Utils.findRequiredViewAsType(source, R.id.iv_id_card_img, "field 'ivIdCardImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail_re_examination, "method 'reCheck'");
    view2131493294 = view;
    // The debouncing listener drops clicks that arrive too quickly after another, so a double tap
    // starts the check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFailActivity target = this.target;
    // The target is cleared first, and a repeat call then fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailReason = null;
    target.tvFailName = null;
    target.tvFailIdCardNum = null;
    target.tvFailLimitTime = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivIdCardImg = null;

    view2131493294.setOnClickListener(null);
    view2131493294 = null;
  }
}
