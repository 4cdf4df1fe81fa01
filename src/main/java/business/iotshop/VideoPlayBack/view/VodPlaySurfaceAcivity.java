/*
 * Plays back one recorded video file from a monitoring channel on a PlaySurfaceView, with
 * play/pause, snapshot, fullscreen and a live download-speed readout. onCreate reads the device,
 * channel index, file list JSON, file index and time from the intent extras, registers a broadcast
 * receiver for VIDEOFILTER that starts playback through VideoVODPresenter, and starts a one-second
 * timer. The timer thread computes download speed and posts it on EventBus, and onUserEvent shows
 * it on the main thread. Fullscreen state lives in isOrentation: resetPlaySize switches to
 * landscape, and onGlobalLayout reapplies the size when the display's long side changes. The
 * static flags Config.isShow and VideoPlay.isshowPicture are shared with other classes.
 */
package business.iotshop.VideoPlayBack.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.TrafficStats;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appdata.BaseActivity;

import base1.Config;

import business.iotshop.VideoPlayBack.presenter.VideoVODPresenter;

import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.ixlerix.clientapp.R;

import config.video.core.PlaySurfaceView;
import config.video.core.VideoPlay;

import java.io.File;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 该类用来设置监控
 */

@ContentView(R.layout.activity_vodplaysurface)
public class VodPlaySurfaceAcivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener{

    //视频时间
    private String time;

    //查询到的视频列表
    private String file;

    //文件序号
    private int filePosition;

    //通道序号
    private int channelPosition;

    //通道设备视频信息
    private ChannelsModel listBean;

    //监控设备信息
    private DeviceDataModel channellistJson;

    //是否需要横屏
    private boolean isOrentation=false;

    //记录播放的surface的高度
    private int surfaceHight=0;

    @ViewInject(R.id.VodPlaySurface_video_play)
    ImageView VodPlaySurface_video_play;

    @ViewInject(R.id.VodPlaySurface_video_fullscreen)
    ImageView VodPlaySurface_video_fullscreen;

    @ViewInject(R.id.VodPlaySurface_video_cutpicture)
    ImageView VodPlaySurface_video_cutpicture;

    @ViewInject(R.id.VodPlaySurface_video_surfaceView)
    PlaySurfaceView VodPlaySurface_video_surfaceView;

    @ViewInject(R.id.layout)
    RelativeLayout layout;

    @ViewInject(R.id.VodPlaySurface_video_currentnet)
    TextView VodPlaySurface_video_currentnet;

    //播放或暂停标识
    private boolean playOrStop;

    //状态栏的高度
    private int statusBarHeight1 = -1;

    private FrameLayout content;

    private boolean isLayoutComplete = false;

    private int preHeight = 0;

    private boolean play_stop_show;

    @ViewInject(R.id.vodPlaySurface_title)
    RelativeLayout vodPlaySurface_title;

    @ViewInject(R.id.vodPlaySurface_channelindex_text)
    TextView vodPlaySurface_channelindex_text;

    @ViewInject(R.id.vodPlaySurface_video_time)
    TextView vodPlaySurface_video_time;

    @ViewInject(R.id.vodPlaySurface_linear)
    LinearLayout vodPlaySurface_linear;

    @ViewInject(R.id.vodPlaySurface_linear_time)
    LinearLayout vodPlaySurface_linear_time;
    private int sWight;
    private int sHight;
    private Timer timer;
    private TimerTask timerTask;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    private VideoReceiver videoReceiver;
    private VideoVODPresenter videoVODPresenter;

    public static final String VIDEOFILTER="com.jx.video";

    /**
     * Playback starts only when a broadcast with the VIDEOFILTER action arrives, not in onCreate.
     * Each time, the file string is parsed as JSON and the entry at filePosition in params.data is
     * taken. The address, port, host and channel come from the selected channel. Any failure is
     * caught and only logged, so nothing plays: bad JSON, a missing params object, an index out of
     * range or a non-numeric port.
     */
    class VideoReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                JSONObject jsonObject = new JSONObject(file);
                JSONArray data = jsonObject.optJSONObject("params").optJSONArray("data");
                videoVODPresenter.startVodPlay(VodPlaySurface_video_surfaceView,
                        listBean.getVideoAddress(),
                        Integer.parseInt(listBean.getVideoPort()),
                        listBean.getHostId(),
                        listBean.getChannelIndex(),
                        data.getJSONObject(filePosition));
            } catch (Exception e) {
                Log.i("------","视频播放异常了"+e.getMessage());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The posted runnable runs only after the content frame's first layout pass. Until then
        // isLayoutComplete stays false, so onGlobalLayout ignores early callbacks.
        content = (FrameLayout) findViewById(android.R.id.content);

        content.post(new Runnable() {
            @Override
            public void run() {
                isLayoutComplete = true;
                Log.e("", "content 布局完成");
            }
        });
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The flag is cleared in onPause and set again here and in onDestroy.
        Config.isShow = true;
        //第一步：取出监控设备通道对象和存放地址
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry these extras; without them bundle is null and onCreate
        // fails here.
        channellistJson = bundle.getParcelable("channellistJson");

        //取出视频地址
        file = bundle.getString("file");

        //取出时间
        time = bundle.getString("time");

        //通道序号
        channelPosition = bundle.getInt("mPosition");

        //文件序号
        filePosition = bundle.getInt("position");

            //连接视频需要的参数

        videoVODPresenter = new VideoVODPresenter(this);

        // listBean must be set before initViews, which reads its installation site.
        // channelPosition must be a valid index into the device's channel list.
        listBean = (ChannelsModel) channellistJson.getChannels().get(channelPosition);

        Log.i("------","通道序号==="+channelPosition+"文件序号==="+filePosition);


        initViews();


        //第二步：初始化资源
        videoReceiver = new VideoReceiver();
        IntentFilter videoIntentFilter = new IntentFilter();
        videoIntentFilter.addAction(VIDEOFILTER);
        registerReceiver(videoReceiver, videoIntentFilter);

        EventBus.getDefault().register(this);

        // The task runs on the Timer's own thread, not the UI thread. For that reason it posts the
        // speed through EventBus instead of touching views. It first runs after 1 s and then every
        // 1 s.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                showNetSpeed();
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);

        // While this flag is false, tapping the surface never opens the controls and snapshots are
        // refused.
        VideoPlay.isshowPicture=false;

        // Saves the surface's portrait layout height and the display width in Config so that
        // leaving fullscreen can restore them.
        ViewGroup.LayoutParams params = VodPlaySurface_video_surfaceView.getLayoutParams();
        if (params != null) {
            Config.playsurfaceHeight = params.height;
            WindowManager wm = this.getWindowManager();
            if(wm!=null){
                Config.playsurfaceWight = wm.getDefaultDisplay().getWidth();
            }
        }

        // Looks up the system status bar height; if the resource is absent it stays -1. It is only
        // logged.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            Log.i("------","----------statusBarHeight1------------"+statusBarHeight1);
        }

        Log.i("------>","------surfaceHight----"+surfaceHight+"----sWight----"+sWight+"----------sHight---------"+sHight);

        // A tap opens the control bar only when the picture is showing and the bar is closed. Any
        // other tap hides it and clears play_stop_show.
        VodPlaySurface_video_surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(play_stop_show==false&&VideoPlay.isshowPicture) {
                    showVideoControl();
                    play_stop_show=true;
                }else{
                    hideVideoControl();
                    play_stop_show=false;
                }
            }
        });
        //第三步：截图
        VodPlaySurface_video_cutpicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一步、判断SD卡是否存在
                if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                    //第二步、创建文件夹
                    Date date = new Date();
                    // mkdir creates only the last folder, so it fails if a parent folder does not
                    // exist.
                    File file = new File("/storage/emulated/0/DCIM/Camera/zhenedun/");
                    if(!file.exists()){//如果文件夹不存在，则创建文件夹
                        file.mkdir();
                    }
                    //第三步、截图

                    if(VideoPlay.isshowPicture){
                        File icon_file = new File(file,date.getTime()+ ".png");
                        // Naming by millisecond timestamp gives each capture a distinct name
                        // unless two land in the same millisecond.
                        VodPlaySurface_video_surfaceView.CapturePicture(date.getTime()+ ".png");
                        Toast.makeText(VodPlaySurfaceAcivity.this,"图片保存在/storage/emulated/0/DCIM/Camera/zhenedun",Toast.LENGTH_SHORT).show();
                    }else{
                        Log.i("------>","视频还未加载完成，请稍后");

                        Toast.makeText(VodPlaySurfaceAcivity.this,"视频还未加载完成，请稍后",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(VodPlaySurfaceAcivity.this,"sdcard不存在",Toast.LENGTH_SHORT).show();
                }
            }
        });

        //第四步：控制视频播放或者暂停
        VodPlaySurface_video_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playOrStop starts false, so the first tap sends vodPlayControl(1,0). Taps then
                // alternate between codes 1 and 2. These are the same codes onPause (1) and
                // onResume (2) send.
                if(playOrStop){
                    playOrStop=false;
                    VodPlaySurface_video_surfaceView.vodPlayControl(2,0);
                    VodPlaySurface_video_play.setImageResource(R.mipmap.video_stop_0321);

                    hideVideoControl();
                }else{
                    playOrStop=true;
                    VodPlaySurface_video_surfaceView.vodPlayControl(1,0);
                    VodPlaySurface_video_play.setImageResource(R.mipmap.video_play_0321);
                }
            }
        });

        //第五步：控制视频全屏和正常的
        VodPlaySurface_video_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Leaving fullscreen returns to portrait and gives the player the saved width
                    // and height. It also sets the surface back to the saved height at full width
                    // and shows the title and time rows again.
                    if(isOrentation){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        VideoPlay videoPlay = VodPlaySurface_video_surfaceView.getVideoPlay();
                        if (videoPlay != null) {
                            Log.i("------", "视频初始化了" + "----------------------" + Config.playsurfaceHeight + "---------------" + statusBarHeight1);
                            videoPlay.setRect(Config.playsurfaceWight, Config.playsurfaceHeight);
                        }
                        isOrentation=false;

                        VodPlaySurface_video_fullscreen.setImageResource(R.mipmap.video_fullscreen_0321);

                        vodPlaySurface_linear_time.setVisibility(View.VISIBLE);
                        vodPlaySurface_title.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = VodPlaySurface_video_surfaceView.getLayoutParams();
                        layoutParams.height = Config.playsurfaceHeight;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        VodPlaySurface_video_surfaceView.setLayoutParams(layoutParams);

                        hideVideoControl();
                        play_stop_show=false;

                    }else{
                        // isOrentation is set before resetPlaySize so that later onGlobalLayout
                        // calls are not skipped.
                        isOrentation=true;
                        resetPlaySize();
                    }

            }
        });
    }


    /**
     * The null check covers the case where view injection did not bind the control bar.
     */
    public void showVideoControl(){
        if(vodPlaySurface_linear!=null)
            vodPlaySurface_linear.setVisibility(View.VISIBLE);
    }

    public void hideVideoControl(){
        if(vodPlaySurface_linear!=null)
            vodPlaySurface_linear.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the one-second task so it stops computing and posting speeds after the activity
        // is gone.
        if(timerTask!=null)
            timerTask.cancel();

        if(timer!=null){
            timer.cancel();
        }


        //第一步：释放资源
        if(VodPlaySurface_video_surfaceView!=null)
            VodPlaySurface_video_surfaceView.Stop();

        Config.isShow = true;

        // The receiver and the EventBus registration from onCreate are undone here. Each must be
        // registered exactly once for these calls to succeed.
        unregisterReceiver(videoReceiver);

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.isShow = false;

        // On pause, the surface is sent code 1. Then the plain string "refreshQueryVideo" is
        // posted, so any String subscriber on the default bus receives it.
        if(VodPlaySurface_video_surfaceView!=null){
            VodPlaySurface_video_surfaceView.vodPlayControl(1,0);
        }

        // 通知 视频回放 刷新视频回放列表
        EventBus.getDefault().post("refreshQueryVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(VodPlaySurface_video_surfaceView!=null){
            VodPlaySurface_video_surfaceView.vodPlayControl(2,0);
        }
    }

    private void initViews() {

        vodPlaySurface_channelindex_text.setText(listBean.getInstallationSite());//通道名称
        vodPlaySurface_video_time.setText(time); //时间

    }

    @Override
    public void onGlobalLayout() {
        // Callbacks are ignored before the first layout and while in portrait. preHeight becomes
        // positive only after resetPlaySize has reached a player, so nothing is reapplied before
        // that. If the long side changes afterwards, for example from 1920 to 2340, resetPlaySize
        // runs again with the new sizes.
        if (!isLayoutComplete) {
            return;
        }
        if (!isOrentation) return;//不是横屏，就不做布局方面的调整
        if (preHeight > 0) {
            if (preHeight != getHeight()) {
                preHeight = getHeight();

                resetPlaySize();
            }
        }

    }

    /**
     * Returns the longer display side whatever the current orientation; getWidth returns the
     * shorter one. For a 1080x1920 display they give 1920 and 1080, and both give 0 when there is
     * no window manager or display.
     */
    private int getHeight(){
        int height =0;
        WindowManager wm = this.getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                height = display.getHeight() > display.getWidth() ? display.getHeight() : display.getWidth();
            }
        }

        return height;
    }

    private int getWidth(){
        int width =0;
        WindowManager wm = this.getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
                width = display.getHeight() < display.getWidth() ? display.getHeight() : display.getWidth();
            }
        }

        return width;
    }

    /**
     * The player gets the long side as its width and the short side as its height, for example
     * setRect(1920, 1080). preHeight is recorded only when a player exists, and onGlobalLayout
     * compares against it. The surface is then stretched to fill the screen, the title and time
     * rows are hidden, and the controls are closed.
     */
    private void resetPlaySize() {
        //竖屏变为横屏的时候，给VideoPlay回调一个新的setRect 以设置宽高
        VodPlaySurface_video_fullscreen.setImageResource(R.mipmap.video_min);
        VideoPlay videoPlay = VodPlaySurface_video_surfaceView.getVideoPlay();
        if (videoPlay != null) {
            preHeight = getHeight();
            int width =  getWidth();
            videoPlay.setRect(preHeight, width);
        }

        vodPlaySurface_linear_time.setVisibility(View.GONE);
        vodPlaySurface_title.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup.LayoutParams layoutParams = VodPlaySurface_video_surfaceView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        System.out.println(layoutParams.width);
        VodPlaySurface_video_surfaceView.setLayoutParams(layoutParams);

        hideVideoControl();
        play_stop_show=false;

    }

    /**
     * Runs on the main thread for every Long posted on the default bus, including each speed from
     * showNetSpeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Long speed) {
        VodPlaySurface_video_currentnet.setText(speed + "KB/s");
    }




    /**
     * Returns 0 when per-app traffic stats are unsupported. Otherwise it returns the device-wide
     * received bytes in KB.
     */
    private long getCurrentNet() {
        int vodplaysurfaceUid = getApplicationInfo().uid;
        if (TrafficStats.getUidRxBytes(vodplaysurfaceUid) == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return TrafficStats.getTotalRxBytes()/1024;
    }

    private void showNetSpeed(){

        long nowTotalRxBytes =getCurrentNet() ;
        long nowTimeStamp = System.currentTimeMillis();
        // Gives KB/s as the KB difference times 1000 over the elapsed milliseconds. For example,
        // 300 KB over 1000 ms gives 300. On the first tick both last values are 0, so that one
        // result is the total KB divided by the seconds since the epoch.
        long speed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp);//毫秒转换

        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        EventBus.getDefault().post(new Long(speed));
    }

}
