/*
 * Runs an emergency screen that records a short clip and then opens the dialer. Once its preview
 * surface reports a size, it opens camera 0 and records up to five seconds of 720p video with
 * sound to a timestamped file, showing a countdown while it does. Six seconds after that setup it
 * releases the recorder and camera and opens the dialer with the phone number passed in the
 * intent. The surface callback posts a message to the handler, and the handler both starts
 * recording and schedules SOSCall, so the dial is scheduled even when camera setup fails. onStop,
 * onBackPressed and the dial task share the recorder, camera and timer fields and release them.
 * uploadVideo requests a Qiniu token and uploads the recorded file.
 */
package business.usual.sos.sos.view;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import appdata.BaseActivity;
import appdata.Urls;

import base1.QiNiuTokenJson;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

// 拨打sos时启动的界面
@ContentView(R.layout.activity_sos)
public class SOS extends BaseActivity {
    /**
     * Created in handleMessage. surfaceDestroyed and onStop release it and set it to null, while
     * onBackPressed and the dial task release it but leave the reference in place.
     */
    private MediaRecorder mediarecorder;
    // 要拨打的电话
    private String phonenum;

    @ViewInject(R.id.activity_sos_surfaceview)
    private SurfaceView surfaceView;

    // 设置拍摄的录像的时长
    private int ACTIVITY_SOS_TIME = 5;
    // surfaceview
    public SurfaceHolder surfaceHolder;

    // 录像统计描述
    @ViewInject(R.id.sos_activity_timer)
    private TextView timetext;

    // 拨打电话以及录像的计时器
    private Timer timer;
    // 拨打电话
    private Timer phonetimer;
    /**
     * The pending dial task, kept so onBackPressed can cancel it before its 6000 ms delay runs
     * out.
     */
    private TimerTask phonetask;

    /**
     * Opened as camera 0 in the handler, unlocked and handed to the recorder; onStop,
     * onBackPressed and the dial task each call release on it.
     */
    private Camera camera;
    /**
     * Stops repeated surfaceChanged calls from posting more than one recording setup; onStop
     * resets it.
     */
    private boolean recordingStarted = false;

    // 地理位置
    private String address;
    private double latitude;
    private double longtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取电话
        phonenum = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("address");
        // A missing latitude or longitude extra defaults to 0, while a missing phone extra stays
        // null until the dial task substitutes a fallback number.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longtitude = getIntent().getDoubleExtra("longtitude", 0);
        // 设置数据
        setData();
    }

    /**
     * Only registers the surface callback; recording does not begin until the surface reports its
     * size.
     */
    private void setData() {
        SurfaceHolder holder = surfaceView.getHolder();
        // The first size change on the surface sends message 0, which starts the recording.
        // Destroying the surface releases the recorder and drops references here.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format,
                                       int width, int height) {
                surfaceHolder = holder;
                if (!recordingStarted) {
                    recordingStarted = true;
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceView = null;
                surfaceHolder = null;
                // stop() throws if the recorder never started or captured no data, so the call is
                // wrapped and release still runs.
                if (mediarecorder != null) {
                    try {
                        mediarecorder.stop();
                    } catch (Exception e) {
                    }
                    mediarecorder.release();
                }
                mediarecorder = null;
            }
        });
        // Newer Android versions ignore this call and pick the surface type automatically; older
        // versions need push buffers for a camera preview.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Start-time string used both in the video file name and, with a suffix, as the upload key.
     */
    private String _time;
    private File _m_videoFile;

    /**
     * Runs on the main thread and ignores msg.what, so any message it receives performs the full
     * camera, recording and countdown setup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                mediarecorder = new MediaRecorder();
                try {
                    // If the camera cannot be opened, the dialer opens at once and the activity
                    // finishes. This return still passes through the finally block, so SOSCall
                    // also schedules the delayed dial.
                    camera = android.hardware.Camera.open(0);

                } catch (Exception e) {
                    Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + phonenum));
                    try {
                        startActivity(it);
                    } catch (Exception e2) {
                        ToastAndLogUtil.toastMessage("请开启相关权限后再继续操作");
                        finish();
                    }
                    finish();
                    return;
                }

                // The camera must be unlocked before MediaRecorder.setCamera so the recorder can
                // use it; display orientation 90 rotates the preview to portrait.
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    camera.unlock();
                    mediarecorder.setCamera(camera);
                }

                // 竖直放置
                mediarecorder.setOrientationHint(90);
                // 这两项需要放在setOutputFormat之前
                mediarecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // setProfile below applies the output format, encoders, frame size and rates from
                // the 720p profile, which is why both sources have to be set before it.
                mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);



                // Set output file format
                mediarecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_720P));

                // If attaching the preview surface fails, the activity finishes, but setup carries
                // on, so recording and the countdown may still start.
                try {
                    if (surfaceView.getHolder() != null)
                        mediarecorder.setPreviewDisplay(surfaceView.getHolder()
                                .getSurface());
                } catch (Exception e) {
                    finish();
                }

                // The file name carries the start time down to the second, and the same string
                // later forms the upload key.
                long currentTime = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy年MM月dd日HH时mm分ss秒");
                Date date = new Date(currentTime);
                _time = formatter.format(date);
                _m_videoFile = new File("/sdcard/" + _time + ".3gp");
                mediarecorder.setOutputFile(_m_videoFile.getAbsolutePath());
                // 3 * 1024 * 1024 = 3,145,728 bits per second, which replaces the video bitrate
                // taken from the profile.
                mediarecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
                // The recorder stops itself after 5000 ms, which lines up with the countdown below
                // running from 5 to 0.
                mediarecorder.setMaxDuration(5000);
                // Handle errors
                try {
                    // If prepare or start fails, the dialer opens at once and finish is called.
                    // Execution still continues, so the countdown timer below is still created and
                    // the finally block still schedules the delayed dial.
                    mediarecorder.prepare();
                    mediarecorder.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + phonenum));
                    try {
                        startActivity(it);
                    } catch (Exception e2) {
                        ToastAndLogUtil.toastMessage("请开启相关权限后再继续操作");
                        finish();
                    }
                    finish();
                }

                // Fires immediately and then every 1000 ms on a background thread, posting each
                // text update to the UI thread.
                timer = new Timer();

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Post-decrement shows the value before lowering it: ticks at 0,
                                // 1, … 5 s display 5, 4, … 0. Later ticks keep lowering the field
                                // but change no text, and onBackPressed reads the same field.
                                int time = ACTIVITY_SOS_TIME--;
                                if (time >= 0)
                                    timetext.setText(" " + time);
                            }
                        });
                    }
                }, 0, 1000);
            } catch (IllegalStateException e) {
            } finally {
                // Runs after normal setup, after the early return and after a swallowed
                // IllegalStateException, so the dial is scheduled on each of those paths;
                // exceptions thrown by SOSCall itself are dropped.
                try {
                    SOSCall();
                } catch (Exception e) {
                }
            }
        }

        ;
    };

    // 在Activity的生命周期里边我们最好能管定,中断或者结束我们的文件操作
    @Override
    protected void onStop() {
        super.onStop();
        // Reset so that a later surfaceChanged can post a new recording setup.
        recordingStarted = false;
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (camera != null) {
            camera.release();
        }
        // Timer.cancel discards the scheduled task, so leaving the screen within six seconds means
        // the dialer never opens.
        if (phonetimer != null) {
            phonetimer.cancel();
        }
        if (mediarecorder != null) {
            try {
                // Listeners and the preview are detached before stop. stop may throw when nothing
                // was recorded, which is ignored so that release still runs.
                mediarecorder.setOnErrorListener(null);
                mediarecorder.setOnInfoListener(null);
                mediarecorder.setPreviewDisplay(null);
                mediarecorder.stop();
            } catch (Exception e) {
            }
            mediarecorder.release();
            mediarecorder = null;
        }
    }

    /**
     * Lets the teardown below run at most once for this activity instance.
     */
    boolean backPressed = false;

    // 在录像时重写了重新按钮
    @Override
    public void onBackPressed() {
        // By default this already begins finishing the activity; the code below only decides what
        // else to tear down.
        super.onBackPressed();
        if (!backPressed) {
            backPressed = true;


            // After the ticks at 0, 1, 2 and 3 s the field is 5 − 4 = 1, so a back press from
            // about three seconds on returns here and leaves cleanup to onStop, which still
            // cancels the pending dial.
            if (ACTIVITY_SOS_TIME <= 1) {
                return;
            }

            try {
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The 100 ms sleep runs on the UI thread before the recorder is stopped. A failing
            // stop is only logged, and release still follows.
            if (mediarecorder != null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    mediarecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediarecorder.release();
                camera.release();
            }
            // Cancels both the task and its timer so that no dial fires after this early exit.
            if (phonetask != null) {
                phonetask.cancel();
            }
            if (phonetimer != null) {
                phonetimer.cancel();
            }
            finish();
        }


    }

    // 尝试拨打电话，6秒没有用户退出activity或点击返回按钮，才开始打电话
    private void SOSCall() {
        // Each call creates a new Timer, and its task runs once, 6000 ms later, on that timer's
        // thread.
        phonetimer = new Timer();
        phonetask = new TimerTask() {
            @Override
            public void run() {
                // Tears down recording before handing off to the dialer. By this point the 5000 ms
                // maximum duration has normally ended the recording, so a throwing stop is only
                // logged.
                if (mediarecorder != null) {
                    try {
                        mediarecorder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        camera.setPreviewCallback(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediarecorder.release();
                    camera.release();

                }
                // A missing phone extra falls back to the literal number 110.
                if (phonenum == null) {
                    phonenum = "110";
                }
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call; startActivity here is called from the timer thread.
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + phonenum));
                startActivity(it);
            }
        };
        phonetimer.schedule(phonetask, 6000);
    }

    /**
     * Sends the stored address and coordinates along with the token request, then uploads the
     * recorded file under the key _time + "key". The upload result and request errors are both
     * ignored.
     */
    private void uploadVideo() {
        // 上传
        RequestParams params = new RequestParams();
        params.setUrl(Urls.qiNiuGetToken);
        params.putData("address", address);
        params.putData("longitude", longtitude + "");
        params.putData("latitude", latitude + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                QiNiuTokenJson json = JsonApiManager.getJsonApi().parseObject(s,
                        QiNiuTokenJson.class);
                // Only code 0 counts as success; any other code, or no video file yet, skips the
                // upload.
                if (json.getCode() == 0) {
                    if (_m_videoFile != null) {
                        UploadManager uploadManager = new UploadManager();
                        // The upload passes null options and a completion handler that does
                        // nothing.
                        uploadManager.put(_m_videoFile.getAbsoluteFile(), _time + "key", json.getToken(),
                                new UpCompletionHandler() {

                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                    }
                                }, null);
                    }
                }
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {

            }
        });


    }
}
