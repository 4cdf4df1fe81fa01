/*
 * Assigns DjLockVH2's three @BindView fields (the unlock icon, the other-function text and the
 * lock name) by looking each up by id in the item view. It clears all three when unbind is called.
 */
package business.iothome.home.view.VH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

public class DjLockVH2_ViewBinding implements Unbinder {
  private DjLockVH2 target;

  @UiThread
  public DjLockVH2_ViewBinding(DjLockVH2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // provide all three with matching types.
    target.mUnLock = Utils.findRequiredViewAsType(source, R.id.iv_unlock, "field 'mUnLock'", ImageView.class);
    target.mOtherFunction = Utils.findRequiredViewAsType(source, R.id.tv_other_function, "field 'mOtherFunction'", TextView.class);
    target.mTvLockName = Utils.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'mTvLockName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DjLockVH2 target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the holder no longer references these views.
    target.mUnLock = null;
    target.mOtherFunction = null;
    target.mTvLockName = null;
  }
}
