/*
 * Hosts video playback on a SurfaceView and draws status text on it. The surface callbacks record
 * the holder and size, and surfaceCreated then signals readiness through EventBus or a broadcast,
 * depending on Config.isShow. StartRealPlay and StartVodPlay build a VideoPlay from the holder and
 * size and start it. Stop signals it to end, waits for it and clears it. videoPlay is static, so
 * one playback is shared by all instances, and a new start is ignored until Stop has run.
 */
package config.video.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import base1.Config;

import com.zalvara.edun.app.shop.vh.VideoThum;
import com.orhanobut.logger.Logger;

import config.video.videoplay.modle.EventBusBean_Video;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PlaySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "PlaySurfaceView";

    /**
     * Shared by every instance; null means nothing is playing.
     */
    public static VideoPlay videoPlay;
    private SurfaceHolder holder = null;
    private int height;
    private int width;
    private Context context;
    /**
     * Zero by default; Stop saves a snapshot only when this has been set to a positive id.
     */
    private int deviceId;

    public PlaySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        this.context = context;
    }

    public VideoPlay getVideoPlay() {
        return videoPlay;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                               int height) {
        Logger.t(TAG).d("surfaceChanged");
        // Later sizes replace the ones from surfaceCreated, but they reach VideoPlay only when a
        // playback is started.
        this.width = width;
        this.height = height;
        holder = surfaceHolder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        surfaceHolder.addCallback(this);
        width = getWidth();
        height = getHeight();
        // Publishes the measured width through the shared Config.
        Config.playsurfaceWight = width;
        Logger.t(TAG).d("surfaceCreated+ width-----------" + width + "----------Config.isShow------" + Config.isShow);
        // When Config.isShow is false, readiness is an EventBusBean_Video post; otherwise it is a
        // broadcast intent with a fixed action.
        if (!Config.isShow) {
            EventBus.getDefault().post(new EventBusBean_Video());
        } else {
            Intent intent = new Intent();
            intent.setAction("com.jx.video");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        synchronized (holder) {
            Logger.t(TAG).d("surfaceDestroyed--------" + Config.isShow);
        }
    }

    /*
     * 播放实时视频
     */
    public void StartRealPlay(String ip, String user, int port, String pwd, int channelId, int streamId) {
        // 仅在没有播放时启动
        if (videoPlay == null) {
            this.ShowMMsg("视频连接中...");
            Logger.t(TAG).d("视频播放宽高 ", "" + width + height);
            // Uses whatever holder and size the callbacks last recorded; before surfaceCreated,
            // width and height are 0.
            videoPlay = new VideoPlay(holder, ip, user, port, pwd, channelId, streamId);
            videoPlay.setRect(width, height);
            videoPlay.start();
        }
    }

    /*
     * 回放录像
     */
    public void StartVodPlay(String ip, String user, int port, String pwd, int channelId, JSONObject password, SeekBar seekBar) {
        // 仅在没有播放时启动
        if (videoPlay == null) {
            Logger.t(TAG).d("视频连接中...");
            this.ShowMMsg("视频连接中...");
            videoPlay = new VideoPlay(holder, ip, user, port, pwd, channelId, password, seekBar);
            videoPlay.setRect(width, height);
            videoPlay.start();
        }
    }

    /**
     * The snapshot is taken while videoPlay still exists, then the stop flag is set and join
     * blocks until playback ends. Only after that is the surface blanked. videoPlay is nulled even
     * after a failure, so a later start can proceed.
     */
    public void Stop() {
        try {
            if (videoPlay != null) {
                if (deviceId > 0) {
                    CapturePicture(deviceId + "");
                    // Passes the device id and a png path named after it to VideoThum.saveLocal.
                    VideoThum.saveLocal(context, deviceId + "", "/storage/emulated/0/DCIM/Camera/zhenedun/" + deviceId + ".png");
                }
                Logger.t(TAG).d("视频停止了...");
                videoPlay.setStopFlag(true);
                videoPlay.join();
                this.ShowMMsg("");
            }
        } catch (Exception e) {
            Log.e(TAG, "Stop failed", e);
            // On failure the stop flag is still set and playback is awaited. If the failure was an
            // interrupt, the current thread's interrupt flag is restored for the caller.
            if (videoPlay != null) {
                videoPlay.setStopFlag(true);
                try {
                    videoPlay.join();
                } catch (InterruptedException ie) {
                    Log.e(TAG, "Stop interrupted", ie);
                }
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        videoPlay = null;
    }

    /**
     * Fills the surface black, then draws a non-empty message in white at size 25, centred on the
     * recorded width and height. An empty string just blanks the surface, and a null canvas from
     * an unready surface skips drawing. A locked canvas is always posted back in finally.
     */
    public void ShowMMsg(String message) {
        Canvas canvas = null;

        synchronized (holder) {
            try {
                canvas = holder.lockCanvas(null);
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                    // 清除画布
                    canvas.drawARGB(0, 0, 0, 0);
                    if (message.isEmpty() == false) {
                        Paint p = new Paint();
                        p.setColor(Color.WHITE); // 设置白色
                        p.setTextSize(25); // 设置字体大小
                        p.setTextAlign(Paint.Align.CENTER); // 设置文本居中
                        canvas.drawText(message, width / 2, height / 2, p);
                    }
                }
            } catch (Exception e) {
                Log.i("------", e.getMessage());
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /*
     * 截图
     */
    public void CapturePicture(String deviceID) {
        if (videoPlay != null)
            videoPlay.CapturePicture(deviceID);
    }

    /**
     * Does nothing when no playback exists.
     */
    public void vodPlayControl(int cmdID, int sliderPos) {
        if (videoPlay != null)
            videoPlay.PlayControl(cmdID, sliderPos);
    }

    public void setHeightAndWight(int height, int width) {
        if (videoPlay != null) {
            videoPlay.setRect(this.width, height);
        }
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
