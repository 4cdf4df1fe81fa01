/*
 * Builds one clickable label per camera channel of a device into a row. When a label is tapped, it
 * starts live playback of that channel on a PlaySurfaceView and begins a once-per-second readout
 * of received traffic. Callers first supply the context, device data and speed label through the
 * setters, then call getVideoPass, which stores the views and builds the labels. Each tap then
 * drives the highlight, the speed timer, the channel-change callback and playVideo. The static
 * currentIndex and listBean record the channel last started for every instance. onDestory stops
 * playback and the timer and resets currentIndex.
 */
package config.video.videoplay.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import base1.VideoStream;

import business.iotshop.QueryVideoRecord.view.QueryVideoRecord;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.app.shop.vh.VideoThum;
import com.zalvara.edun.common.GlideApp;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.video.core.PlaySurfaceView;
import config.video.core.VideoPlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class VideoPresenter {
    private Context context;
    private DeviceDataModel dataListBean; //设备信息
    private PlaySurfaceView m_CurrentPlayView; //播放视频的surface
    private List<ChannelsModel> list_channel; //视频通道list
    private ChallChangeListenter challChangeListenter; //改变视频通道的接口
    private LinearLayout mChannels; //视频通道textviwe的容器
    /**
     * Loop counter in channels. Its value becomes each label's view id, which the click handler
     * reads back as the index into list_channel.
     */
    private int challIndex = 0; //设置textviwe的id
    /**
     * Index of the last tapped label, taken from the clicked view's id.
     */
    private int inChallIndex; // 当前视频通道
    private List<TextView> list_TextView = new ArrayList<>(); //视频通道文字textviwe
    /**
     * Static, so it is shared by every presenter. -1 means no channel was chosen, and playVideo
     * returns early while it is negative.
     */
    public static int currentIndex = -1; //判断是点击同一个视频
    public static ChannelsModel listBean; //当前视频信息
    /**
     * Holds the ChannelsModel channel index of the last tapped label.
     */
    private Object mPosition = -1;
    private ImageView shopPlaySurface_tupian;
    public TextView view_current; //显示当前视频网速

    public VideoPresenter() {
        super();
    }

    public VideoPresenter(Context context, DeviceDataModel dataListBean, TextView view_current) {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setView_current(TextView view_current) {
        this.view_current = view_current;
    }

    public void setDataListBean(DeviceDataModel dataListBean) {
        this.dataListBean = dataListBean;
    }

    /**
     * Must run after setContext and setDataListBean, because channels uses both to load the cover
     * and build the labels.
     */
    public void getVideoPass(PlaySurfaceView m_CurrentPlayView, LinearLayout mChannels, ImageView shopPlaySurface_tupian) {
        channels(m_CurrentPlayView, mChannels, shopPlaySurface_tupian);
    }

    /**
     * Loads the device thumbnail URL from VideoThum into the cover image with memory and disk
     * caching both off, so each call fetches the picture again. The camera background mipmap shows
     * while loading and on failure. Nothing happens before channels has stored the cover view.
     */
    public void setVideoThumb() {
        if (dataListBean != null) {
            String url = VideoThum.getThumb(context, "" + dataListBean.getDeviceId());
            if (shopPlaySurface_tupian != null) {
                GlideApp.with(context)
                        .asBitmap()
                        .load(url)
                        .placeholder(R.mipmap.camerabg_myshop)
                        .error(R.mipmap.camerabg_myshop)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(shopPlaySurface_tupian);
            }
        }
    }

    /**
     * 动态设置视频通道
     * m_CurrentPlayView 播放视频的surface
     * LinearLayout mChannels 通道待设置textviwe的容器
     * shopPlaySurface_tupian 视频封面
     */
    private void channels(PlaySurfaceView m_CurrentPlayView, LinearLayout mChannels, ImageView shopPlaySurface_tupian) {
        this.m_CurrentPlayView = m_CurrentPlayView;
        this.mChannels = mChannels;
        this.shopPlaySurface_tupian = shopPlaySurface_tupian;
        // The cover is loaded before the channel-data check, so it still shows for a device with
        // no channels.
        setVideoThumb();
        // Clearing both the container and list_TextView keeps label positions equal to channel
        // positions when the row is rebuilt.
        mChannels.removeAllViews();
        list_TextView.clear();
        if (dataListBean != null && dataListBean.getChannels() != null && dataListBean.getChannels().size() > 0) {
            list_channel = dataListBean.getChannels();
            int size = list_channel.size();
            for (challIndex = 0; challIndex < size; challIndex++) {
                TextView view = new TextView(context);
                list_TextView.add(view);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(14, 0, 0, 0);
                view.setClickable(true);
                view.setLayoutParams(params);
                view.setTextColor(context.getResources().getColor(com.ixlerix.eid.R.color.main_text_gray));
                view.setTextSize(12);
                // The view id equals the list position, e.g. the third channel gets id 2. This is
                // how the click handler finds its ChannelsModel.
                view.setId(challIndex);
                String site = list_channel.get(challIndex).getInstallationSite();
                // Site names longer than four characters are cut to their first four. A null site
                // is passed on unchanged.
                if (site != null && site.length() > 4) {
                    site = site.substring(0, 4);
                }
                // Every label but the last gets a trailing separator dot.
                if (challIndex == size - 1) {
                    view.setText(site);
                } else {
                    view.setText(site + "  ·");
                }
                view.setGravity(Gravity.CENTER);
                view.setPadding(8, 10, 8, 10);
                mChannels.addView(view);
                view.setOnClickListener(mClickListener);
            }
        }
    }

    /**
     * 设置点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The cover is hidden on any tap, including a repeat tap on the current channel.
            shopPlaySurface_tupian.setVisibility(View.GONE);
            inChallIndex = view.getId();
            mPosition = list_channel.get(inChallIndex).getChannelIndex();
            // Highlighting and the speed timer run before the same-channel check, so they also
            // apply on a repeat tap.
            changeTextViweBack(inChallIndex, list_TextView);
            showNetSpeed();
            // A repeat tap only shows a toast. It neither notifies the listener nor restarts the
            // stream.
            if (inChallIndex == currentIndex) {
                Toast.makeText(context, "您点击的是同一个视频通道", Toast.LENGTH_SHORT).show();
                return;
            }
            currentIndex = inChallIndex;
            if (null != challChangeListenter) {
                challChangeListenter.chanllchange();
            }
            VideoPlay.isshowPicture = false;
            playVideo(list_channel, m_CurrentPlayView);
        }
    };

    /**
     * 设置改变视频通道接口
     */
    public interface ChallChangeListenter {
        void chanllchange();
    }

    /**
     * Bound to the Looper of the thread that built the presenter. The timer thread posts speed
     * strings here so the TextView is updated on that thread. Each string is also posted on
     * EventBus with flag 186, the flag VideoPlayActivity filters on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (view_current != null) {
                view_current.setVisibility(View.VISIBLE);
                view_current.setText(msg.obj + "");
            }
            EventBus.getDefault().post(new VideoStream(186, msg.obj));
        }
    };

    /**
     * 播放视频
     * videoDate 视频通道list
     * m_CurrentPlayView 播放视频surface
     */
    public void playVideo(List<ChannelsModel> videoDate, PlaySurfaceView m_CurrentPlayView) {
        // Returns without touching the surface when no channel has been chosen, e.g. restart
        // before any tap.
        if (currentIndex < 0) {
            return;
        }
        listBean = videoDate.get(currentIndex);
        Log.i("------", "ip=" + listBean.getVideoAddress() + "----port=" + listBean.getVideoPort() + "---hostId---" + listBean.getHostId() + "-------ChannelIndex-----" + listBean.getChannelIndex());
        int videoMode = 1;
        // The two listed product ids select video mode 0. Every other product uses mode 1.
        if (listBean.getProductId() == 10106 || listBean.getProductId() == 15001) videoMode = 0;
        // The current stream is stopped before StartRealPlay is given a fresh random UUID as its
        // first argument. Integer.valueOf throws NumberFormatException if the port string is not
        // numeric.
        m_CurrentPlayView.Stop();
        m_CurrentPlayView.setDeviceId(dataListBean.getDeviceId());
        m_CurrentPlayView.StartRealPlay(UUID.randomUUID().toString(), listBean.getVideoAddress(),
                Integer.valueOf(listBean.getVideoPort()), listBean.getHostId(), listBean.getChannelIndex(), videoMode);
    }

    /**
     * 设置点击视频通道改变点击文字颜色
     */
    private void changeTextViweBack(int inChallIndex, List<TextView> list_TextView) {
        for (TextView view : list_TextView) {
            view.setTextColor(context.getResources().getColor(com.ixlerix.eid.R.color.main_text_gray));
        }
        list_TextView.get(inChallIndex).setTextColor(context.getResources().getColor(com.ixlerix.eid.R.color.main_blue));
    }

    /**
     * 重置通道颜色
     */
    private void defaultTextViweColor(List<TextView> list_TextView) {
        for (TextView view : list_TextView) {
            view.setTextColor(context.getResources().getColor(com.ixlerix.eid.R.color.main_text_gray));
        }
    }


    /**
     * Timer state for showNetSpeed. The two last* fields hold the previous sample, in KB and epoch
     * milliseconds.
     */
    private TimerTask timerTask;
    private Timer mTimer;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * 显示视频网速
     */
    private void showNetSpeed() {
        // At most one timer runs between onDestory calls, so later taps reuse the running one.
        if (null != mTimer) {
            return;
        }
        if (null != timerTask) {
            return;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                long nowTotalRxBytes = getCurrentNet();
                long nowTimeStamp = System.currentTimeMillis();
                //毫秒转换
                long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
                lastTimeStamp = nowTimeStamp;
                lastTotalRxBytes = nowTotalRxBytes;
                String sds = String.valueOf(speed) + "KB/s";
                if (view_current != null) {
                    Message message = new Message();
                    message.obj = sds;
                    // Runs on the Timer thread, so the text goes through handler rather than
                    // straight to the view.
                    handler.sendMessage(message);
                }
            }
        };
        mTimer = new Timer();
        // First sample after 1 s, then one every 1 s.
        mTimer.schedule(timerTask, 1000, 1000);
    }

    private long getCurrentNet() {
        // Returns 0 when per-app received bytes are unsupported. Otherwise it returns the
        // device-wide received bytes divided by 1024, i.e. whole KB.
        long rx = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
        return rx;
    }


    /**
     * Shows a toast and stays when the device lists zero channels. A null channel list does not
     * stop it. Otherwise it stops playback through onDestory and opens QueryVideoRecord with the
     * device data under "videoInfo".
     */
    public void toStartActivity() {
        if (dataListBean != null && dataListBean.getChannels() != null && dataListBean.getChannels().size() == 0) {
            ToastAndLogUtil.toastMessage("没有视频通道");
            return;
        }
        onDestory();
        Intent intent = new Intent(context, QueryVideoRecord.class);
        intent.putExtra("videoInfo", dataListBean);
        context.startActivity(intent);
    }

    public void setOnChallChangeListenter(ChallChangeListenter challChangeListenter) {
        this.challChangeListenter = challChangeListenter;
    }


    /**
     * Stops the stream and timer and nulls both timer fields, so showNetSpeed can start a new
     * timer. Resetting currentIndex lets the next tap on any label play instead of toasting.
     * getVideoPass and setView_current must have run first, because the cover and speed views are
     * used without null checks.
     */
    public void onDestory() {
        if (m_CurrentPlayView != null) {
            m_CurrentPlayView.Stop();
        }
        if (null != mTimer) {
            mTimer.cancel();
        }
        mTimer = null;
        timerTask = null;
        currentIndex = -1;
        shopPlaySurface_tupian.setVisibility(View.VISIBLE);
        view_current.setVisibility(View.GONE);
        defaultTextViweColor(list_TextView);
    }

    /**
     * Replays the channel in currentIndex. Does nothing while currentIndex is negative.
     */
    public void restart() {
        VideoPlay.isshowPicture = false;
        playVideo(list_channel, m_CurrentPlayView);
    }
}
