/*
 * Plays one channel of a device passed in through the Intent, with a tap-toggled control bar for
 * play/stop, screenshot and leaving. It listens in three ways. A global-layout listener resizes
 * the player when the display's long side changes. A broadcast receiver for "com.jx.video"
 * switches the player to full screen and arms that listener. An EventBus subscriber shows speed
 * text posted with flag 186. On destroy it unregisters both receivers, releases the surface and
 * posts the channel index over RxBus under "EventBusVideoBean".
 */
package config.video.videoplay.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import appdata.BaseActivity;

import base1.Config;
import base1.VideoStream;

import business.iotshop.shopdetail.main.view.ShopDetail;

import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.R;

import config.video.core.PlaySurfaceView;
import config.video.videoplay.modle.EventBusVideoBean;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_video_play)
public class VideoPlayActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    @ViewInject(R.id.videoPlay_surfaceView)
    PlaySurfaceView videoPlay_surfaceView;
    @ViewInject(R.id.shopdetails_video_fullscreen)
    ImageView shopdetails_video_fullscreen;
    @ViewInject(R.id.shopdetails_video_play)
    ImageView shopdetails_video_play;

    @ViewInject(R.id.shopdetails_video_showlinear)
    LinearLayout shopdetails_video_showlinear;//视频操作布局
    @ViewInject(R.id.video_currentnet)
    TextView tv_current; //当前网速
    @ViewInject(R.id.imageview_video_back)
    ImageView imageview_video_back; //返回
    @ViewInject(R.id.shopdetails_video_cutpicture)
    ImageView shopdetails_video_cutpicture; //截图

    private DeviceDataModel dataListBean; //当前设备信息
    /**
     * Position in dataListBean's channel list, read from the Intent. It is -1 when absent, which
     * makes playVideo do nothing.
     */
    private int currentIndex; //当前视频通道
    /**
     * True while the play button has stopped the stream. Starts false.
     */
    private boolean playOrStop = false; //默认播放
    /**
     * Whether the control bar is shown. Toggled by taps on the surface and cleared by
     * resetPlaySize.
     */
    private boolean play_stop_show = false;

    private FrameLayout content;
    /**
     * Stays false until VideoReceiver runs, so layout passes before the full-screen switch are
     * ignored.
     */
    private boolean isLayoutComplete = false;
    /**
     * Last known long side of the display in pixels, set in onCreate and updated on each resize.
     */
    private int preHeight = 0;


    @Override
    public void onGlobalLayout() {
        if (!isLayoutComplete) {
            return;
        }

        // A change in the long side, e.g. 1920 to 2340, triggers one resize. An unchanged value
        // does nothing, and so does a preHeight of 0, which means no display was found in
        // onCreate.
        if (preHeight > 0) {
            if (preHeight != getHeight()) {
                preHeight = getHeight();
                resetPlaySize();
            }
        }

    }

    /**
     * Returns the larger display dimension whatever the orientation, e.g. 1920 for both 1080x1920
     * and 1920x1080. Returns 0 if no window manager or display is available.
     */
    private int getHeight() {
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                return display.getHeight() > display.getWidth() ? display.getHeight() : display.getWidth();
            }
        }
        return 0;
    }


    /**
     * Returns the smaller display dimension, e.g. 1080 for a 1080x1920 display, or 0 if none is
     * available.
     */
    private int getWidth() {
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                return display.getHeight() < display.getWidth() ? display.getHeight() : display.getWidth();
            }
        }
        return 0;
    }


    private void resetPlaySize() {
        System.out.print("-----resetPlaySize");

        if (PlaySurfaceView.videoPlay != null) {
            int width = getWidth();
            // Passes the long side, then the short side, storing the long side in preHeight in the
            // same expression.
            PlaySurfaceView.videoPlay.setRect(preHeight = getHeight(), width);
        }
        // The surface then fills its parent, and play_stop_show is cleared so the next tap shows
        // the controls.
        ViewGroup.LayoutParams layoutParams = videoPlay_surfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoPlay_surfaceView.setLayoutParams(layoutParams);
        play_stop_show = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = (FrameLayout) this.findViewById(android.R.id.content);
        // Lets onGlobalLayout watch every layout pass of the window content.
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
        preHeight = getHeight();
        Log.i("------", "--------------------------------onCreate-----------------------------");
        // Config.isShow is set true here, false in onPause and true again in onDestroy.
        Config.isShow = true;
        EventBus.getDefault().register(this);
        videoReceiver = new VideoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jx.video");
        registerReceiver(videoReceiver, intentFilter);
        Intent intent = getIntent();
        dataListBean = intent.getParcelableExtra("dataListBean");
        // Defaults to -1 when the Intent carries no index.
        currentIndex = intent.getIntExtra("currentIndex", -1);
        if (videoPlay_surfaceView != null) {
            videoPlay_surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The control bar and the back button are shown and hidden together.
                    if (!play_stop_show) {
                        showVideoControl();
                        play_stop_show = true;
                        imageview_video_back.setVisibility(View.VISIBLE);
                    } else {
                        hideVideoControl();
                        play_stop_show = false;
                        imageview_video_back.setVisibility(View.GONE);
                    }
                }
            });
        }

        shopdetails_video_cutpicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A screenshot is taken only when external storage is mounted. CapturePicture
                // receives only a file name, built from the current epoch milliseconds.
                String status = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(status)) {
                    Date d = new Date();
                    File screenshotPath = new File("/storage/emulated/0/DCIM/Camera/zhenedun/");
                    if (!screenshotPath.exists()) {
                        screenshotPath.mkdir();
                    }
                    new File(screenshotPath, d.getTime() + ".png");
                    videoPlay_surfaceView.CapturePicture(d.getTime() + ".png");
                    Toast.makeText(VideoPlayActivity.this, "图片保存在/storage/emulated/0/DCIM/Camera/zhenedun", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VideoPlayActivity.this, "sdcard不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shopdetails_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When playOrStop is true the stream is stopped. A tap then replays the stored
                // channel, shows the stop icon and hides the bar. Otherwise the tap stops the
                // stream and shows the play icon.
                if (playOrStop) {
                    playOrStop = false;
                    playVideo(dataListBean.getChannels(), videoPlay_surfaceView, currentIndex);
                    shopdetails_video_play.setImageResource(R.mipmap.video_stop_0321);
                    hideVideoControl();
                } else {
                    playOrStop = true;
                    videoPlay_surfaceView.Stop();
                    shopdetails_video_play.setImageResource(R.mipmap.video_play_0321);
                }
            }
        });

        imageview_video_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The full-screen button leaves the activity just like the back button.
        shopdetails_video_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        Config.isShow = false;
        Log.i("------", "--------------------------------onPause-----------------------------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.i("------", "--------------------------------onDestroy-----------------------------");
        if (videoPlay_surfaceView != null) {
            // The surface is released after EventBus is unregistered, so no further speed events
            // arrive.
            videoPlay_surfaceView.getHolder().getSurface().release();
        }
        Config.isShow = true;
        unregisterReceiver(videoReceiver);
        ShopDetail.isLandscap = true;
        // ShopDetail.isLandscap is set first, then the channel index is posted on RxBus with the
        // "EventBusVideoBean" tag.
        RxBus.get().post("EventBusVideoBean", new EventBusVideoBean(currentIndex));
    }

    /**
     * 播放视频
     * videoDate 视频通道list
     * m_CurrentPlayView 播放视频surface
     * currentIndex 视频通道
     */
    public void playVideo(List<ChannelsModel> videoDate, PlaySurfaceView m_CurrentPlayView, int currentIndex) {
        // Always starts with video mode 0 on the injected videoPlay_surfaceView. A negative index
        // returns before the surface is touched.
        if (currentIndex < 0) {
            return;
        }
        ChannelsModel listBean = videoDate.get(currentIndex);
        if (videoPlay_surfaceView == null) {
            Log.i("------", "-----videoPlay_surfaceView-----");
        }
        videoPlay_surfaceView.Stop();
        Log.i("++++++", "ip=" + listBean.getVideoAddress() + "----port=" + listBean.getVideoPort() + "---hostId---" + listBean.getHostId() + "-------ChannelIndex-----" + listBean.getChannelIndex());
        videoPlay_surfaceView.StartRealPlay(UUID.randomUUID().toString(), listBean.getVideoAddress(),
                Integer.valueOf(listBean.getVideoPort()), listBean.getHostId(), listBean.getChannelIndex(), 0);
    }

    public void showVideoControl() {
        shopdetails_video_showlinear.setVisibility(View.VISIBLE);
    }

    public void hideVideoControl() {
        shopdetails_video_showlinear.setVisibility(View.GONE);
    }

    private void hideStatus() {
    }

    /**
     * Only logs. Resizing is handled in onGlobalLayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.i("change", "横竖屏 切换");
    }

    /**
     * Handles the "com.jx.video" broadcast. Once both the surface and the static player exist, it
     * enables onGlobalLayout and hands the surface holder to fullScreen. If either is null, the
     * broadcast is ignored and layout changes stay ignored.
     */
    class VideoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 布局完成，切换全屏播放
            if (videoPlay_surfaceView != null && PlaySurfaceView.videoPlay != null) {
                isLayoutComplete = true;
                PlaySurfaceView.videoPlay.fullScreen(videoPlay_surfaceView.getHolder());
            }
        }

    }

    private VideoReceiver videoReceiver;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(VideoStream videoStream) {
        if (videoStream != null && videoStream.getFlag() == 186) {
            if (tv_current != null)
                tv_current.setText(videoStream.getObj() + "");
        }
    }

}
