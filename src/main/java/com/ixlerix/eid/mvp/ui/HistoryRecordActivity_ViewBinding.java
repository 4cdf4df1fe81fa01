/*
 * Connects a HistoryRecordActivity to its layout. The constructor looks up the title text and the
 * drop-down menu under a root view and stores them in the activity's fields. It also routes clicks
 * on the back icon to the activity's back method. unbind undoes all of this and can run only once
 * per binding.
 */
package com.ixlerix.eid.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerix.eid.R;
import com.yyydjk.library.DropDownMenu;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  private HistoryRecordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view2131493080;

  @UiThread
  public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleHeaderActIdeGat = Utils.findRequiredViewAsType(source, R.id.tv_title_header_act_ide_gat, "field 'tvTitleHeaderActIdeGat'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_back_header, "method 'back'");
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRecordActivity target = this.target;
    // A null target means unbind already ran; clearing it first is what makes a second call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHeaderActIdeGat = null;
    target.dropDownMenu = null;

    view2131493080.setOnClickListener(null);
    view2131493080 = null;
  }
}
