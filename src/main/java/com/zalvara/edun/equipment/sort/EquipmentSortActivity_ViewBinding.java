/*
 * Connects an EquipmentSortActivity to its layout. The constructor looks up the swipe recycler
 * view and the save button, stores the recycler in the activity, and sends save clicks through a
 * debouncing listener to the activity's click method. unbind undoes this once: it clears the
 * activity field, the listener and the kept button reference, and a second call throws.
 */
package com.zalvara.edun.equipment.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class EquipmentSortActivity_ViewBinding implements Unbinder {
  private EquipmentSortActivity target;

  private View sortSaveView;

  @UiThread
  public EquipmentSortActivity_ViewBinding(EquipmentSortActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentSortActivity_ViewBinding(final EquipmentSortActivity target, View source) {
    this.target = target;

    View view;
    target.swipeShop = Utils.findRequiredViewAsType(source, R.id.equipment_swipe_shop, "field 'swipeShop'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.equipment_sort_save, "method 'click'");
    sortSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeShop = null;

    sortSaveView.setOnClickListener(null);
    sortSaveView = null;
  }
}
