/*
 * Fills UserInfo's view fields by id lookup in the constructor and sets them all back to null in
 * unbind. The target field doubles as the bound state. The one-argument constructor searches the
 * activity's decor view, so it must run after the content view is set, and every listed id must
 * exist in that layout.
 */
package basicmodule.userinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.view.RoundImageView;

/**
 * Binds UserInfo's profile rows and texts (no click bindings: the screen sets its own listeners);
 * unbind may run only once.
 */
public class UserInfo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  private UserInfo target;

  @UiThread
  public UserInfo_ViewBinding(UserInfo target) {
    // The decor view holds the whole window, so each required id is searched across the full
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfo_ViewBinding(UserInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a LinearLayout, and
    // its message names the field from the description string.
    target.modify_info_layout_name = Utils.findRequiredViewAsType(source, R.id.modify_info_name, "field 'modify_info_layout_name'", LinearLayout.class);
    target.modify_info_layout_sex = Utils.findRequiredViewAsType(source, R.id.modify_info_sex, "field 'modify_info_layout_sex'", LinearLayout.class);
    target.modify_info_layout_age = Utils.findRequiredViewAsType(source, R.id.modify_info_age, "field 'modify_info_layout_age'", LinearLayout.class);
    target.modify_info_layout_life = Utils.findRequiredViewAsType(source, R.id.modify_info_life, "field 'modify_info_layout_life'", LinearLayout.class);
    target.modify_info_layout_cultural = Utils.findRequiredViewAsType(source, R.id.modify_info_cultural, "field 'modify_info_layout_cultural'", LinearLayout.class);
    target.modify_info_layout_address = Utils.findRequiredViewAsType(source, R.id.modify_info_address, "field 'modify_info_layout_address'", LinearLayout.class);
    target.zXingDetail = Utils.findRequiredViewAsType(source, R.id.modify_info_zxing, "field 'zXingDetail'", LinearLayout.class);
    // userHead must be a RoundImageView in the layout, otherwise this constructor throws.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.imageView_myinfor_picture, "field 'userHead'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.textView_myinfor_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.textview_myinfo_sex, "field 'userSex'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.textview_myinfo_age, "field 'userAge'", TextView.class);
    target.userMarriage = Utils.findRequiredViewAsType(source, R.id.textView_myinfor_life, "field 'userMarriage'", TextView.class);
    target.userCulture = Utils.findRequiredViewAsType(source, R.id.textview_myinfo_cultural, "field 'userCulture'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.textView_myinfor_address, "field 'userAddress'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.textView_myinfor_phone, "field 'userPhone'", TextView.class);
    // topLine is bound as a plain View, so no type check applies to it.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as released, so any further unbind call hits the
    // exception above.
    this.target = null;

    // Setting every field to null drops the activity's references to the views of the old layout.
    target.modify_info_layout_name = null;
    target.modify_info_layout_sex = null;
    target.modify_info_layout_age = null;
    target.modify_info_layout_life = null;
    target.modify_info_layout_cultural = null;
    target.modify_info_layout_address = null;
    target.zXingDetail = null;
    target.userHead = null;
    target.userName = null;
    target.userSex = null;
    target.userAge = null;
    target.userMarriage = null;
    target.userCulture = null;
    target.userAddress = null;
    target.userPhone = null;
    target.topLine = null;
  }
}
