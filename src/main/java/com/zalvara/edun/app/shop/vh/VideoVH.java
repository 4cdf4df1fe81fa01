/*
 * Drives one video tile in a list: the tile binds a device record, hands its surface, placeholder
 * image, layout and speed label to a VideoPresenter it creates once and reuses, and handles taps
 * on its buttons in onClickEvent for play/stop, snapshot, full screen and a two-entry popup menu.
 * The holder registers itself with RxBus when created and unregisters in unBind, so rename,
 * restart and thumbnail events reach it only between those calls. Two flags, playOrStop and
 * play_stop_show, hold the play button state and whether the control bar is shown.
 */
package com.zalvara.edun.app.shop.vh;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base1.Config;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.dorlelor.edun.equipment.safebox.menu.DroppyBuilder;
import com.dorlelor.edun.equipment.safebox.menu.DroppyItemModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.shehabic.droppy.DroppyMenuPopup;
import com.ixlerix.clientapp.R;

import config.video.core.PlaySurfaceView;
import config.video.core.VideoPlay;
import config.video.videoplay.modle.EventBusVideoBean;
import config.video.videoplay.presenter.VideoPresenter;
import config.video.videoplay.view.VideoPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述 : 视频ViewHolder
 */

public class VideoVH extends EDunViewHolder<MultiItemEntity> {

    /**
     * These fields are filled by VideoVH_ViewBinding, which assigns them directly, so they must
     * stay non-private.
     */
    @BindView(R.id.shopdetails_playsurfaceview)
    PlaySurfaceView playSurfaceView;
    @BindView(R.id.shopdetails_video_scrollview_linear)
    LinearLayout linearLayout;
    @BindView(R.id.shopPlaySurface_tupian)
    ImageView mIvPlaceHolder;
    @BindView(R.id.textView_shopdettails_replay)
    TextView mTvOtherFunctions;
    @BindView(R.id.shopdetails_video_cutpicture)
    ImageView mIvCapture;
    @BindView(R.id.shopdetails_video_play)
    ImageView mIvPlay;
    @BindView(R.id.shopdetails_video_fullscreen)
    ImageView mIvFullScreen;
    @BindView(R.id.shopdetails_video_showlinear)
    LinearLayout shopdetails_video_showlinear;
    @BindView(R.id.video_currentnet)
    TextView mTvNetSpeed;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;

    /**
     * Created on the first bindFullData and kept across rebinds; null before that, which is why
     * detach and unBind check it.
     */
    private VideoPresenter videoPresenter;

    /**
     * Device shown by the tile, set in bindFullData and read by the rename handler, the
     * full-screen intent and the menu actions.
     */
    private DeviceDataModel data;
    /**
     * Built on the first menu tap and reused afterwards.
     */
    private DroppyMenuPopup mDroppyMenuPopup;

    public VideoVH(ViewGroup parent, FragmentActivity fragmentActivity, ListItemClickListener listener) {
        // Inflates the tile without attaching it to parent; the third base-class argument is
        // passed as null.
        super(LayoutInflater.from(fragmentActivity).inflate(R.layout.fragment_main_item_video, parent, false), fragmentActivity, null, listener);
    }


    @Override
    protected void onViewHolderCreated(View itemView) {
        // Pairs with unregister in unBind; the @Subscribe methods below receive events from here
        // on.
        RxBus.get().register(this);
        // Each registered view is later dispatched by id in onClickEvent.
        internalResponseClickListener(mTvOtherFunctions);
        internalResponseClickListener(mIvFullScreen);
        internalResponseClickListener(mIvPlay);
        internalResponseClickListener(playSurfaceView);
        internalResponseClickListener(mIvCapture);
        //初始化视频尺寸
        measurePlaySurface();
    }

    /**
     * Stores the placeholder's raw layout height in the static Config.playsurfaceHeight, so it is
     * negative for match_parent (-1) or wrap_content (-2), then measures the image with
     * UNSPECIFIED specs; with no layout params nothing is done.
     */
    private void measurePlaySurface() {
        ViewGroup.LayoutParams lp = mIvPlaceHolder.getLayoutParams();
        if (lp != null) {
            Config.playsurfaceHeight = lp.height;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mIvPlaceHolder.measure(widthSpec, heightSpec);
        }
    }


    /**
     * Releases the presenter when a child leaves the window; the object itself is kept for the
     * next bind.
     */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        super.onChildViewDetachedFromWindow(view);
        if (videoPresenter != null) {
            videoPresenter.onDestory();
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        super.onChildViewAttachedToWindow(view);
    }

    @Override
    public void bindFullData(MultiItemEntity item, int position) {
        // The cast assumes this holder only receives DeviceDataModel items; any other entity
        // throws ClassCastException.
        data = (DeviceDataModel) item;
        mTvEquipmentName.setText(data.getDeviceName());
        if (videoPresenter == null) {
            videoPresenter = new VideoPresenter();
        }
        // Reconfigured on every bind because a recycled holder may now show another device; the
        // setters run before getVideoPass so it sees this bind's device and views.
        videoPresenter.setContext(getContext());
        videoPresenter.setDataListBean(data);
        videoPresenter.setView_current(mTvNetSpeed);
        videoPresenter.setOnChallChangeListenter(mChallChangeListenter);
        videoPresenter.getVideoPass(playSurfaceView, linearLayout, mIvPlaceHolder);
    }

    /**
     * Leaves the tile in the same state as starting playback from the play button: controls
     * hidden, stop icon shown, playOrStop false.
     */
    private VideoPresenter.ChallChangeListenter mChallChangeListenter = new VideoPresenter.ChallChangeListenter() {
        @Override
        public void chanllchange() {
            hideVideoControl();
            mIvPlay.setImageResource(R.mipmap.video_stop_0321);
            playOrStop = false;
        }
    };


    @Subscribe(tags = {@Tag("editName")})
    public void onEditName(EditNameRxBus rxBus) {
        // Renames for other devices are ignored; a matching one updates both the model and the
        // label.
        if (rxBus.getDeviceId() != data.getDeviceId()) return;
        data.setDeviceName(rxBus.getName());
        mTvEquipmentName.setText(rxBus.getName());
    }

    @Subscribe(tags = {@Tag("EventBusVideoBean")})
    public void EventBusVideoBean(EventBusVideoBean rxBus) {
        if (rxBus == null) return;
        // Any non-null event restarts the presenter; the thumbnail handler below follows the same
        // pattern.
        videoPresenter.restart();
    }

    @Subscribe(tags = {@Tag("RxVideoThumb")})
    public void RxVideoThumb(RxVideoThumb rxBus) {
        if (rxBus == null) return;
        videoPresenter.setVideoThumb();
    }

    private boolean isOrentation = false;


    @Override
    protected void onClickEvent(View v, int position) {
        super.onClickEvent(v, position);
        // The menu is built once, then shown on every tap.
        if (v.getId() == R.id.textView_shopdettails_replay) {//快捷方式
            initKeLiuMenu(mTvOtherFunctions);
            mDroppyMenuPopup.show();
        } else if (v.getId() == R.id.shopdetails_video_fullscreen) {//全屏
            // Before opening full screen, the display height is passed first and width second,
            // e.g. 1920 then 1080 on a 1080-wide, 1920-high display; any null along the way just
            // skips this resize.
            WindowManager windowManager = getFragmentActivity().getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    VideoPlay videoPlay = playSurfaceView.getVideoPlay();
                    if (videoPlay != null) {
                        videoPlay.setRect(defaultDisplay.getHeight(), defaultDisplay.getWidth());
                    }
                }
            }
            isOrentation = true;
            mIvPlaceHolder.setVisibility(View.GONE);
            hideVideoControl();
            // Resetting the toggle means the first surface tap after returning shows the controls.
            play_stop_show = false;
            Intent intent = new Intent();
            // The activity gets the device and the static VideoPresenter.currentIndex.
            intent.putExtra("dataListBean", data);
            intent.putExtra("currentIndex", VideoPresenter.currentIndex);
            intent.setClass(getContext(), VideoPlayActivity.class);
            getContext().startActivity(intent);
        } else if (R.id.shopdetails_video_play == v.getId()) {//播放/停止播放
            // True means this button stopped playback, so the tap replays the device's channels
            // and restores the stop icon; otherwise the surface is stopped and the play icon
            // shown.
            if (playOrStop) {//如果点击了停止按钮，再次点击会播放视频
                playOrStop = false;
                videoPresenter.playVideo(data.getChannels(), playSurfaceView);
                mIvPlay.setImageResource(R.mipmap.video_stop_0321);
                hideVideoControl();
            } else {
                playOrStop = true;
                playSurfaceView.Stop();
                mIvPlay.setImageResource(R.mipmap.video_play_0321);
            }
        } else if (v.getId() == R.id.shopdetails_video_cutpicture) {//截图
            // Snapshots need mounted external storage and VideoPlay.isshowPicture; mkdir creates
            // only the last folder, so its parent must exist. Both getTime calls read one Date,
            // giving one name such as 1700000000000.png.
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                Date date = new Date();
                File file = new File("/storage/emulated/0/DCIM/Camera/zhenedun/");
                if (!file.exists()) file.mkdir();
                if (VideoPlay.isshowPicture) {
                    File file1 = new File(file, date.getTime() + ".png");
                    playSurfaceView.CapturePicture(date.getTime() + ".png");
                    Toast.makeText(getContext(), "图片保存在/storage/emulated/0/DCIM/Camera/zhenedun", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("------>", "视频还未加载完成，请稍后");
                    Toast.makeText(getContext(), "视频还未加载完成，请稍后", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "sdcard不存在", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.shopdetails_playsurfaceview) {
            // Tapping the surface toggles the control bar: hidden becomes shown and sets
            // play_stop_show, shown becomes hidden and clears it.
            boolean play_stop_show = this.play_stop_show;
            VideoPlay videoPlay = PlaySurfaceView.videoPlay;
            Log.i("------", "play_stop_show--------" + play_stop_show + "-------isshowPicture-----" + VideoPlay.isshowPicture);
            if (!play_stop_show) {
                showVideoControl();
                this.play_stop_show = true;
            } else {
                hideVideoControl();
                this.play_stop_show = false;
            }
        }
    }


    public void showVideoControl() {
        if (null != shopdetails_video_showlinear) {
            shopdetails_video_showlinear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the popup once, anchored on the first view passed; later calls keep that menu. Item 0
     * asks the presenter to open its activity, item 1 routes to the channel sort screen with the
     * shop and device ids from data as it is at tap time.
     */
    private void initKeLiuMenu(View operation) {
        if (mDroppyMenuPopup == null) {
            List<DroppyItemModel> droppyItemModels = new ArrayList<>();
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.passenger_replay)));
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.passenger_channel_sort)));
            mDroppyMenuPopup = DroppyBuilder.build(
                    droppyItemModels,
                    getFragmentActivity(),
                    operation,
                    new ListItemClickListener() {
                        @Override
                        public void onClick(View v, int pos) {
                            if (pos == 0) {
                                videoPresenter.toStartActivity();
                            } else if (pos == 1) {
                                ARouter.getInstance()
                                        .build("/equipment/shop/channelSort/act")
                                        .withInt("shopId", data.mScendId)
                                        .withInt("deviceId", data.getDeviceId())
                                        .navigation();
                            }
                        }
                    }
            );
        }
    }


    /**
     * Partial rebinds change nothing; all state comes from bindFullData.
     */
    @Override
    public void bindPartialData(MultiItemEntity item, int position) {

    }

    @Override
    public void unBind() {
        // Order: stop bus delivery, release the presenter, drop the surface reference, then hide
        // the controls and reset the toggle so the next bind starts with them hidden.
        RxBus.get().unregister(this);
        if (videoPresenter != null) {
            videoPresenter.onDestory();
        }
        playSurfaceView = null;
        hideVideoControl();
        play_stop_show = false;
    }

    /**
     * Set when a surface tap shows the controls; cleared by full screen, unBind and the surface
     * toggle.
     */
    private boolean play_stop_show = false;


    public void hideVideoControl() {
        if (null != shopdetails_video_showlinear) {
            shopdetails_video_showlinear.setVisibility(View.GONE);
        }
    }

    /**
     * 播放停止播放按钮
     */
    private boolean playOrStop;

}
