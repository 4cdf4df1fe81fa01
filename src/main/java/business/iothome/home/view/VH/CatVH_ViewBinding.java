/*
 * Assigns CatVH's @BindView name label by looking it up by id in the item view, and clears it
 * again on unbind.
 */
package business.iothome.home.view.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class CatVH_ViewBinding implements Unbinder {
  private CatVH target;

  @UiThread
  public CatVH_ViewBinding(CatVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or if the view is not a TextView.
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatVH target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
  }
}
