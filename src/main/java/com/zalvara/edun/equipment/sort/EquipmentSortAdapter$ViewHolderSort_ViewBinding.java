/*
 * Binds the four views of a shop row into a ViewHolderSort: the name label, the expand arrow, the
 * drag handle and the clickable content area. Each lookup throws if its id is absent or is not the
 * requested widget type. unbind releases all four once, and a second call finds the target already
 * null and throws.
 */
package com.zalvara.edun.equipment.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.edun.equipment.R;

public class EquipmentSortAdapter$ViewHolderSort_ViewBinding implements Unbinder {
  private EquipmentSortAdapter.ViewHolderSort target;

  @UiThread
  public EquipmentSortAdapter$ViewHolderSort_ViewBinding(EquipmentSortAdapter.ViewHolderSort target,
      View source) {
    this.target = target;

    target.itemSortTextShopName = Utils.findRequiredViewAsType(source, R.id.item_sort_text_shopName, "field 'itemSortTextShopName'", TextView.class);
    target.ima_sort_more = Utils.findRequiredViewAsType(source, R.id.ima_sort_more, "field 'ima_sort_more'", ImageView.class);
    target.ima_sort_drag = Utils.findRequiredViewAsType(source, R.id.ima_sort_drag, "field 'ima_sort_drag'", ImageView.class);
    // EquipmentSortAdapter attaches its expand and collapse click listener to this container.
    target.relative_content_item = Utils.findRequiredViewAsType(source, R.id.relative_content_item, "field 'relative_content_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentSortAdapter.ViewHolderSort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSortTextShopName = null;
    target.ima_sort_more = null;
    target.ima_sort_drag = null;
    target.relative_content_item = null;
  }
}
