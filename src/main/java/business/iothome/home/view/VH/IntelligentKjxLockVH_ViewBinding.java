/*
 * Butter Knife binding for IntelligentKjxLockVH. The constructor finds tv_equipment_name in the
 * source view and stores it in the holder, failing if the view is missing or is not a TextView.
 */
package business.iothome.home.view.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class IntelligentKjxLockVH_ViewBinding implements Unbinder {
  private IntelligentKjxLockVH target;

  @UiThread
  public IntelligentKjxLockVH_ViewBinding(IntelligentKjxLockVH target, View source) {
    this.target = target;

    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentKjxLockVH target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentName = null;
  }
}
