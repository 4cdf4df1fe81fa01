/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by
 * id, assigns the three view fields, and attaches debounced listeners that call submit,
 * onStartHistory, takePhotoFront and takePhotoBack. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear the activity's view fields.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;

public class IdeGatStep1Activity_ViewBinding implements Unbinder {
  private IdeGatStep1Activity target;

  private View view2131492958;

  private View view2131493092;

  private View view2131493077;

  private View view2131493076;

  @UiThread
  public IdeGatStep1Activity_ViewBinding(IdeGatStep1Activity target) {
    // Searches the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeGatStep1Activity_ViewBinding(final IdeGatStep1Activity target, View source) {
    this.target = target;

    View view;
    target.ivShowFrontActIdeGat = Utils.findRequiredViewAsType(source, R.id.iv_show_front_act_ide_gat, "field 'ivShowFrontActIdeGat'", ImageView.class);
    target.ivShowBackActIdeGat = Utils.findRequiredViewAsType(source, R.id.iv_show_back_act_ide_gat, "field 'ivShowBackActIdeGat'", ImageView.class);
    // The submit button is looked up once as a View, then used both for the typed field and for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.bt_sublime_act_ide_gat, "field 'btSublimeActIdeGat' and method 'submit'");
    target.btSublimeActIdeGat = Utils.castView(view, R.id.bt_sublime_act_ide_gat, "field 'btSublimeActIdeGat'", TextView.class);
    view2131492958 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate submissions and
    // camera launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onStartHistory'");
    view2131493092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_front_act_ide_gat, "method 'takePhotoFront'");
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoFront(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_back_act_ide_gat, "method 'takePhotoBack'");
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeGatStep1Activity target = this.target;
    // A second unbind throws, because target is already null; it is cleared before the fields so
    // the state reflects the unbinding at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowFrontActIdeGat = null;
    target.ivShowBackActIdeGat = null;
    target.btSublimeActIdeGat = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view2131492958.setOnClickListener(null);
    view2131492958 = null;
    view2131493092.setOnClickListener(null);
    view2131493092 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
  }
}
