/*
 * Fills the VideoVH view fields from the inflated tile and clears them again on unbind. Each
 * lookup uses findRequiredViewAsType, which throws if the id is missing or the view has another
 * type, naming the quoted field in the message. Unbinding works once: the target reference is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerix.clientapp.R;

import config.video.core.PlaySurfaceView;

public class VideoVH_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private VideoVH target;

  /**
   * Runs on the UI thread and writes the fields directly, so each id must exist in the tile layout
   * with the field's type.
   */
  @UiThread
  public VideoVH_ViewBinding(VideoVH target, View source) {
    this.target = target;

    target.playSurfaceView = Utils.findRequiredViewAsType(source, R.id.shopdetails_playsurfaceview, "field 'playSurfaceView'", PlaySurfaceView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.shopdetails_video_scrollview_linear, "field 'linearLayout'", LinearLayout.class);
    target.mIvPlaceHolder = Utils.findRequiredViewAsType(source, R.id.shopPlaySurface_tupian, "field 'mIvPlaceHolder'", ImageView.class);
    target.mTvOtherFunctions = Utils.findRequiredViewAsType(source, R.id.textView_shopdettails_replay, "field 'mTvOtherFunctions'", TextView.class);
    target.mIvCapture = Utils.findRequiredViewAsType(source, R.id.shopdetails_video_cutpicture, "field 'mIvCapture'", ImageView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.shopdetails_video_play, "field 'mIvPlay'", ImageView.class);
    target.mIvFullScreen = Utils.findRequiredViewAsType(source, R.id.shopdetails_video_fullscreen, "field 'mIvFullScreen'", ImageView.class);
    target.shopdetails_video_showlinear = Utils.findRequiredViewAsType(source, R.id.shopdetails_video_showlinear, "field 'shopdetails_video_showlinear'", LinearLayout.class);
    target.mTvNetSpeed = Utils.findRequiredViewAsType(source, R.id.video_currentnet, "field 'mTvNetSpeed'", TextView.class);
    target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, VideoVH code must cope with null fields, as its null checks on
    // shopdetails_video_showlinear do.
    target.playSurfaceView = null;
    target.linearLayout = null;
    target.mIvPlaceHolder = null;
    target.mTvOtherFunctions = null;
    target.mIvCapture = null;
    target.mIvPlay = null;
    target.mIvFullScreen = null;
    target.shopdetails_video_showlinear = null;
    target.mTvNetSpeed = null;
    target.mTvEquipmentName = null;
  }
}
