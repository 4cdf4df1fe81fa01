/*
 * Binds HealthTestActivity's fields to the views of its layout, attaches its click and long-click
 * handlers, and undoes both in unbind. The left and right hand images each have a capture button,
 * a delete button, a frame, and a tap to preview plus a long press to remove. The remaining views
 * are the submit button, the name and age inputs, the sex and shot time pickers and a help icon.
 * Each view with a listener is also held in a field here, so unbind can detach it after the
 * activity's own fields have been cleared.
 */
package com.zalvara.edun.home.diagnosis.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.edun.home.R;

public class HealthTestActivity_ViewBinding implements Unbinder {
  private HealthTestActivity target;

  private View view2131493167;

  private View view2131493138;

  private View view2131493177;

  private View view2131493139;

  private View view2131493500;

  private View view2131493501;

  private View view2131493142;

  private View view2131493143;

  private View view2131493161;

  @UiThread
  public HealthTestActivity_ViewBinding(HealthTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthTestActivity_ViewBinding(final HealthTestActivity target, View source) {
    this.target = target;

    View view;
    // Only the field is set here; no listener is attached.
    target.mVSubmitTest = Utils.findRequiredView(source, R.id.tv_submit_test, "field 'mVSubmitTest'");
    // The description string is used in the failure message if the id is missing; this one view
    // gets a field, a click handler and a long-click handler.
    view = Utils.findRequiredView(source, R.id.iv_left_hand, "field 'mIvLeftHand', method 'previewLeftHand', and method 'onRemoveLeftHandImg'");
    // castView throws if the view is not an ImageView, so changing the layout's widget type breaks
    // binding.
    target.mIvLeftHand = Utils.castView(view, R.id.iv_left_hand, "field 'mIvLeftHand'", ImageView.class);
    view2131493167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewLeftHand();
      }
    });
    // The result of onRemoveLeftHandImg decides whether the long press is consumed; if it returns
    // false, Android still delivers the click on release, so previewLeftHand runs as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRemoveLeftHandImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture_left, "field 'mIvCaptureLeft' and method 'onCaptureLeftHand'");
    target.mIvCaptureLeft = Utils.castView(view, R.id.iv_capture_left, "field 'mIvCaptureLeft'", ImageView.class);
    view2131493138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureLeftHand();
      }
    });
    // The frames are only bound for the activity to use; they get no listener.
    target.mFlLeftHand = Utils.findRequiredViewAsType(source, R.id.fl_left_hand, "field 'mFlLeftHand'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right_hand, "field 'mIvRightHand', method 'previewRightHand', and method 'onRemoveRightHandImg'");
    target.mIvRightHand = Utils.castView(view, R.id.iv_right_hand, "field 'mIvRightHand'", ImageView.class);
    view2131493177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewRightHand();
      }
    });
    // The same rule as on the left applies: returning false lets the release fall through to
    // previewRightHand.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onRemoveRightHandImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture_right, "field 'mIvCaptureRight' and method 'onCaptureRightHand'");
    target.mIvCaptureRight = Utils.castView(view, R.id.iv_capture_right, "field 'mIvCaptureRight'", ImageView.class);
    view2131493139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureRightHand();
      }
    });
    target.mFlRightHand = Utils.findRequiredViewAsType(source, R.id.fl_right_hand, "field 'mFlRightHand'", FrameLayout.class);
    target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'mEtNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onShowSexDialog'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view2131493500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the tapped view to onShowSexDialog as a TextView and fails with an error
        // if it is some other type.
        target.onShowSexDialog(Utils.castParam(p0, "doClick", 0, "onShowSexDialog", 0, TextView.class));
      }
    });
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shot_time, "field 'mTvShotTime' and method 'onShowShotTimeDialog'");
    target.mTvShotTime = Utils.castView(view, R.id.tv_shot_time, "field 'mTvShotTime'", TextView.class);
    view2131493501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowShotTimeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_left_hand, "field 'mDeleteLeftHand' and method 'onDeleteLeftImg'");
    // The delete icons are kept as plain Views, so no cast is done.
    target.mDeleteLeftHand = view;
    view2131493142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteLeftImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_right_hand, "field 'mDeleteRightHand' and method 'onDeleteRightImg'");
    target.mDeleteRightHand = view;
    view2131493143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteRightImg();
      }
    });
    // The help icon has a handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_health_help, "method 'onHealthHelp'");
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHealthHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind throws at the check
    // below.
    HealthTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the destroyed layout.
    target.mVSubmitTest = null;
    target.mIvLeftHand = null;
    target.mIvCaptureLeft = null;
    target.mFlLeftHand = null;
    target.mIvRightHand = null;
    target.mIvCaptureRight = null;
    target.mFlRightHand = null;
    target.mEtNickName = null;
    target.mTvSex = null;
    target.mEtAge = null;
    target.mTvShotTime = null;
    target.mDeleteLeftHand = null;
    target.mDeleteRightHand = null;

    // The two hand images had both listeners set, so both are removed.
    view2131493167.setOnClickListener(null);
    view2131493167.setOnLongClickListener(null);
    view2131493167 = null;
    view2131493138.setOnClickListener(null);
    view2131493138 = null;
    view2131493177.setOnClickListener(null);
    view2131493177.setOnLongClickListener(null);
    view2131493177 = null;
    view2131493139.setOnClickListener(null);
    view2131493139 = null;
    view2131493500.setOnClickListener(null);
    view2131493500 = null;
    view2131493501.setOnClickListener(null);
    view2131493501 = null;
    view2131493142.setOnClickListener(null);
    view2131493142 = null;
    view2131493143.setOnClickListener(null);
    view2131493143 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
  }
}
