/*
 * Assigns DjLockVH's lock-name label by looking it up by id in the item view, and nulls it on
 * unbind.
 */
package business.iothome.home.view.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class DjLockVH_ViewBinding implements Unbinder {
  private DjLockVH target;

  @UiThread
  public DjLockVH_ViewBinding(DjLockVH target, View source) {
    this.target = target;

    // It throws unless the layout has tv_lock_name as a TextView.
    target.mTvLockName = Utils.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'mTvLockName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DjLockVH target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLockName = null;
  }
}
