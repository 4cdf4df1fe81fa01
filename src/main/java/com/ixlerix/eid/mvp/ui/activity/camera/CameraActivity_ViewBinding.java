/*
 * Binds each view field of CameraActivity to its layout id and wires the six clickable views to
 * the activity's handler methods, in the form ButterKnife produces for ButterKnife.bind. The
 * constructor looks each view up in the source tree through ButterKnife's required-view helpers,
 * which fail if an id is absent or has the wrong type. It keeps the clickable views so that unbind
 * can detach them later. unbind then clears the activity's fields and listeners and may run only
 * once.
 */
package com.ixlerix.eid.mvp.ui.activity.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.ixlerix.eid.R;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CameraActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View flashClickView;
  private View cancelClickView;
  private View takeClickView;
  private View cancelResultClickView;
  private View useClickView;
  private View retakeClickView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once untyped for the listener, then cast for
    // the field.
    View view;
    target.mFlCameraPreview = Utils.findRequiredViewAsType(source, R.id.fl_camera_preview, "field 'mFlCameraPreview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_flash_act_came, "field 'ivFlashActCame' and method 'flash'");
    target.ivFlashActCame = Utils.castView(view, R.id.iv_flash_act_came, "field 'ivFlashActCame'", ImageView.class);
    flashClickView = view;
    // Each handler is wrapped in ButterKnife's DebouncingOnClickListener, and clicks reach the
    // activity's method through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flash(p0);
      }
    });
    target.mViewDark0 = Utils.findRequiredViewAsType(source, R.id.view_camera_dark0, "field 'mViewDark0'", RelativeLayout.class);
    target.mViewDark1 = Utils.findRequiredViewAsType(source, R.id.view_camera_dark1, "field 'mViewDark1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_act_camera, "field 'tvCancelActCamera' and method 'cancel'");
    target.tvCancelActCamera = Utils.castView(view, R.id.tv_cancel_act_camera, "field 'tvCancelActCamera'", TextView.class);
    cancelClickView = view;
    // This top-bar cancel and the result-mode cancel below both call the same cancel method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_button, "field 'mIvCameraButton' and method 'take'");
    target.mIvCameraButton = Utils.castView(view, R.id.iv_camera_button, "field 'mIvCameraButton'", ImageView.class);
    takeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.take(p0);
      }
    });
    target.tvTopResultActCamera = Utils.findRequiredViewAsType(source, R.id.tv_top_result_act_camera, "field 'tvTopResultActCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_result_act_camera, "field 'tvCancelResultActCamera' and method 'cancel'");
    target.tvCancelResultActCamera = Utils.castView(view, R.id.tv_cancel_result_act_camera, "field 'tvCancelResultActCamera'", TextView.class);
    cancelResultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_use_result_act_camera, "field 'flUseResultActCamera' and method 'use'");
    target.flUseResultActCamera = Utils.castView(view, R.id.fl_use_result_act_camera, "field 'flUseResultActCamera'", FrameLayout.class);
    useClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.use(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake_result_act_camera, "field 'tvRetakeResultActCamera' and method 'reTake'");
    target.tvRetakeResultActCamera = Utils.castView(view, R.id.tv_retake_result_act_camera, "field 'tvRetakeResultActCamera'", TextView.class);
    retakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTake(p0);
      }
    });
    target.llBottomResultActCamera = Utils.findRequiredViewAsType(source, R.id.ll_bottom_result_act_camera, "field 'llBottomResultActCamera'", LinearLayout.class);
    target.mViewDark2 = Utils.findRequiredViewAsType(source, R.id.view_camera_dark2, "field 'mViewDark2'", FrameLayout.class);
    target.ivResultActCamera = Utils.findRequiredViewAsType(source, R.id.iv_result_act_camera, "field 'ivResultActCamera'", ImageView.class);
    target.tvTitleCameraActCamera = Utils.findRequiredViewAsType(source, R.id.tv_title_camera_act_camera, "field 'tvTitleCameraActCamera'", TextView.class);
    // onCreate uses mCameraView right after ButterKnife.bind returns, so this and every other
    // field must be set before the constructor ends.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field. A second call finds null and throws
    // IllegalStateException.
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.mFlCameraPreview = null;
    target.ivFlashActCame = null;
    target.mViewDark0 = null;
    target.mViewDark1 = null;
    target.tvCancelActCamera = null;
    target.mIvCameraButton = null;
    target.tvTopResultActCamera = null;
    target.tvCancelResultActCamera = null;
    target.flUseResultActCamera = null;
    target.tvRetakeResultActCamera = null;
    target.llBottomResultActCamera = null;
    target.mViewDark2 = null;
    target.ivResultActCamera = null;
    target.tvTitleCameraActCamera = null;
    target.mCameraView = null;

    // Each listener is removed so the view stops calling back into the activity, and then the view
    // reference itself is dropped.
    flashClickView.setOnClickListener(null);
    flashClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    takeClickView.setOnClickListener(null);
    takeClickView = null;
    cancelResultClickView.setOnClickListener(null);
    cancelResultClickView = null;
    useClickView.setOnClickListener(null);
    useClickView = null;
    retakeClickView.setOnClickListener(null);
    retakeClickView = null;
  }
}
