// Generated code from Butter Knife. Do not modify!
package business.iotusual.initialiotfragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.module.iot.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InitialIOTFragment's views and click handlers from a root view, and undoes both in unbind.
 */
public class InitialIOTFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind clears it, which marks the binding as spent.
   */
  private InitialIOTFragment target;

  /**
   * Each clicked view is kept in a field of its own so that unbind can detach its listener later.
   */
  private View view2131624189;

  private View view2131624207;

  private View view2131624241;

  private View view2131624202;

  private View view2131624203;

  private View view2131624238;

  @UiThread
  public InitialIOTFragment_ViewBinding(final InitialIOTFragment target, View source) {
    this.target = target;

    View view;
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.relative_guanggao = Utils.findRequiredViewAsType(source, R.id.relative_guanggao, "field 'relative_guanggao'", RelativeLayout.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field and stored for unbind, and then its listener is attached.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layout_city' and method 'chooseCity'");
    target.layout_city = Utils.castView(view, R.id.layout_city, "field 'layout_city'", LinearLayout.class);
    view2131624189 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so chooseCity does not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity();
      }
    });
    target.iot_rg = Utils.findRequiredViewAsType(source, R.id.iot_rg, "field 'iot_rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onAddEquipment'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEquipment();
      }
    });
    // Kept as a plain View because it is only used as an anchor.
    target.mTopAnchorView = Utils.findRequiredView(source, R.id.v_top_line, "field 'mTopAnchorView'");
    target.mFlScene = Utils.findRequiredViewAsType(source, R.id.fl_scene, "field 'mFlScene'", FrameLayout.class);
    target.mIotRb1 = Utils.findRequiredViewAsType(source, R.id.iot_rb_1, "field 'mIotRb1'", RadioButton.class);
    target.mIotRb2 = Utils.findRequiredViewAsType(source, R.id.iot_rb_2, "field 'mIotRb2'", RadioButton.class);
    target.mIotRb3 = Utils.findRequiredViewAsType(source, R.id.iot_rb_3, "field 'mIotRb3'", RadioButton.class);
    target.mIotRb4 = Utils.findRequiredViewAsType(source, R.id.iot_rb_4, "field 'mIotRb4'", RadioButton.class);
    target.relativelayout_out = Utils.findRequiredViewAsType(source, R.id.relativelayout_out, "field 'relativelayout_out'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting_guide, "field 'mIvSettingGuide' and method 'onSettingGuide'");
    target.mIvSettingGuide = Utils.castView(view, R.id.iv_setting_guide, "field 'mIvSettingGuide'", ImageView.class);
    view2131624241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingGuide();
      }
    });
    target.mLlSettingBar = Utils.findRequiredViewAsType(source, R.id.ll_setting_bar, "field 'mLlSettingBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_iot_add, "field 'iv_iot_add' and method 'onAdd'");
    target.iv_iot_add = Utils.castView(view, R.id.iv_iot_add, "field 'iv_iot_add'", ImageView.class);
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAdd and onSetting get the clicked view. The other handlers take no argument.
        target.onAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iot_setting, "field 'iv_iot_setting' and method 'onSetting'");
    target.iv_iot_setting = Utils.castView(view, R.id.iv_iot_setting, "field 'iv_iot_setting'", ImageView.class);
    view2131624203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
    target.mLlNoEquipment = Utils.findRequiredViewAsType(source, R.id.layout_noequipment, "field 'mLlNoEquipment'", LinearLayout.class);
    // This view has a handler but no field on the fragment, so only the listener is bound and
    // unbind only detaches it.
    view = Utils.findRequiredView(source, R.id.iv_iot_message, "method 'onSmallBell'");
    view2131624238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmallBell();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    InitialIOTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment's own view goes
    // away.
    target.tv_city = null;
    target.relative_guanggao = null;
    target.layout_city = null;
    target.iot_rg = null;
    target.iv_add = null;
    target.mTopAnchorView = null;
    target.mFlScene = null;
    target.mIotRb1 = null;
    target.mIotRb2 = null;
    target.mIotRb3 = null;
    target.mIotRb4 = null;
    target.relativelayout_out = null;
    target.mIvSettingGuide = null;
    target.mLlSettingBar = null;
    target.iv_iot_add = null;
    target.iv_iot_setting = null;
    target.mLlNoEquipment = null;

    // Each listener holds the fragment, so removing them breaks that reference from the views.
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624241.setOnClickListener(null);
    view2131624241 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624238.setOnClickListener(null);
    view2131624238 = null;
  }
}
