/*
 * Runs a full-screen camera screen for photographing one side of an identity card, chosen by the
 * "isFront" intent extra, and hands the resulting image path back to the caller. The CameraView
 * callback writes the captured bytes to the path from the "file" extra on a background
 * HandlerThread that is created lazily. It then runs a compress, rotate, crop and rewrite chain on
 * RxJava's io scheduler and shows the result on the main thread. At the same time the layout
 * switches from capture mode to result mode. reTake switches back, use returns the current path
 * with RESULT_OK, and onDestroy disposes the pending chain and stops the background looper.
 */
package com.ixlerix.eid.mvp.ui.activity.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.cameraview.CameraView;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.utils.BitmapUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends BaseActivity {
    @BindView(R.id.fl_camera_preview)
    FrameLayout mFlCameraPreview;
    @BindView(R.id.iv_flash_act_came)
    ImageView ivFlashActCame;
    @BindView(R.id.view_camera_dark0)
    RelativeLayout mViewDark0;
    @BindView(R.id.view_camera_dark1)
    LinearLayout mViewDark1;
    @BindView(R.id.tv_cancel_act_camera)
    TextView tvCancelActCamera;
    @BindView(R.id.iv_camera_button)
    ImageView mIvCameraButton;
    @BindView(R.id.tv_top_result_act_camera)
    TextView tvTopResultActCamera;
    @BindView(R.id.tv_cancel_result_act_camera)
    TextView tvCancelResultActCamera;
    @BindView(R.id.fl_use_result_act_camera)
    FrameLayout flUseResultActCamera;
    @BindView(R.id.tv_retake_result_act_camera)
    TextView tvRetakeResultActCamera;
    @BindView(R.id.ll_bottom_result_act_camera)
    LinearLayout llBottomResultActCamera;
    @BindView(R.id.view_camera_dark2)
    FrameLayout mViewDark2;
    @BindView(R.id.iv_result_act_camera)
    ImageView ivResultActCamera;
    @BindView(R.id.tv_title_camera_act_camera)
    TextView tvTitleCameraActCamera;
    @BindView(R.id.camera)
    CameraView mCameraView;

    /**
     * Starts as the target path from the intent. After processing succeeds it is replaced by the
     * file the chain wrote, so use() returns whichever path is current when it is pressed.
     */
    File mFileVertical;

    volatile boolean mFinishCalled;

    /**
     * Created on first use by getBackgroundHandler and released in onDestroy.
     */
    private Handler mBackgroundHandler;

    /**
     * Volatile because it is assigned on the background thread and read in onDestroy.
     */
    private volatile Disposable mProcessDisposable;

    // 是否是正面身份证
    private boolean isFrontIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        // preInitData writes to the bound title view, so it must come after ButterKnife.bind.
        ButterKnife.bind(this);
        preInitData();
        mCameraView.addCallback(mCallback);
        // The camera starts here only if permission is already granted; otherwise onResume asks
        // for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        }
        // Flash starts off, matching isFlashOn's initial false, so the first flash() tap turns the
        // torch on.
        mCameraView.setFlash(CameraView.FLASH_OFF);
    }

    /**
     * Starts one HandlerThread on the first call and reuses its Handler afterwards, so every
     * capture is written in order on that single thread.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    private CameraView.Callback mCallback
            = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Logger.d("onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Logger.d("onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Logger.d("onPictureTaken " + data.length);
            getBackgroundHandler().post(() -> {
                OutputStream os = null;
                try {
                    os = new FileOutputStream(mFileVertical);
                    os.write(data);
                    os.close();
                    mFinishCalled = true;

                    // compressToResolution runs eagerly here on the background handler thread,
                    // because Flowable.just takes an already computed value. Only rotate, crop1
                    // and writeBitmapToFile run on the io scheduler, each map feeding the next,
                    // and the final File is delivered on the main thread.
                    mProcessDisposable = Flowable.just(BitmapUtils.compressToResolution(mFileVertical, 2073600L))
                            .map(BitmapUtils::rotate)
                            .map(BitmapUtils::crop1)
                            .map(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, "mFile"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((mFileVertical) -> {
                                // Replaces the path so use() returns the processed image rather
                                // than the raw capture.
                                CameraActivity.this.mFileVertical = mFileVertical;
                                // Both memory and disk caching are off, so Glide loads the file's
                                // current contents each time instead of a cached image.
                                Glide.with(CameraActivity.this).load(mFileVertical).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivResultActCamera);
                                ivResultActCamera.setVisibility(View.VISIBLE);
                            }, throwable -> Logger.w("Cannot process captured photo", throwable));
                } catch (IOException e) {
                    // A failed write is logged and the processing chain never starts, but the
                    // layout below still switches to result mode.
                    Logger.w("Cannot write to " + mFileVertical, e);
                } finally {
                    // Closes the stream when an exception skipped the close inside try. On the
                    // success path this is a second close, which FileOutputStream treats as a
                    // no-op.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            // Ignore
                        }
                    }
                }
            });
            // Switches to result mode by hiding the capture overlays and showing the top label and
            // the bottom cancel/use/retake bar; reTake reverses each of these changes.
            mViewDark0.setVisibility(View.GONE);

            tvTopResultActCamera.setVisibility(View.VISIBLE);

            mViewDark1.setVisibility(View.INVISIBLE);
            mViewDark2.setVisibility(View.GONE);
            llBottomResultActCamera.setVisibility(View.VISIBLE);
            if (isFrontIdentity) {
                tvTopResultActCamera.setText("身份证正面照片");
            } else {
                tvTopResultActCamera.setText("身份证背面照片");
            }

        }

    };

    @OnClick(R.id.iv_camera_button)
    public void take(View view) {
        // Returns without action when btUtil.check() is true; cancel, use and reTake open with the
        // same guard.
        if (btUtil.check()) return;

        mCameraView.takePicture();
    }

    /**
     * A "file" string extra is required, because a missing one gives a null path and new File then
     * throws NullPointerException. "isFront" defaults to true, so without it the screen asks for
     * the front side.
     */
    protected void preInitData() {
        mFileVertical = new File(getIntent().getStringExtra("file"));
        isFrontIdentity = getIntent().getBooleanExtra("isFront", true);
        tvTitleCameraActCamera.setText(isFrontIdentity ? "请将身份证正面放于框内" : "请将身份证背面放于框内");
    }

    @Override
    public void onBackPressed() {
        mFinishCalled = true;
        finish();

    }

    @Override
    public void onPause() {
        // Releases the camera whenever the screen leaves the foreground; onResume opens it again.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // When permission is missing, RxPermissions asks the user and the camera starts only if it
        // is granted. A denial leaves the preview stopped until a later resume repeats the
        // request.
        if (result == PackageManager.PERMISSION_GRANTED) {
            mCameraView.start();
        } else {
            new RxPermissions(this).request(Manifest.permission.CAMERA)
                    .subscribe(b -> {
                                if (b) {
                                    mCameraView.start();
                                }
                            }
                    );
        }

    }

    @OnClick({R.id.tv_cancel_result_act_camera, R.id.tv_cancel_act_camera})
    public void cancel(View view) {
        if (btUtil.check()) return;

        finish();
    }

    @OnClick(R.id.fl_use_result_act_camera)
    public void use(View view) {
        if (btUtil.check()) return;

        // Returns the side and the current path. If processing has not finished yet, this is still
        // the raw capture at the original path.
        Intent intent = new Intent();
        intent.putExtra("isFront", isFrontIdentity);
        intent.putExtra("file", mFileVertical.toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the chain from delivering to the views after the activity is destroyed.
        if (mProcessDisposable != null) {
            mProcessDisposable.dispose();
        }
        if (mBackgroundHandler != null) {
            // quitSafely lets writes already queued finish before the looper stops; the field is
            // cleared so no later call reuses the dead handler.
            mBackgroundHandler.getLooper().quitSafely();
            mBackgroundHandler = null;
        }
    }

    // 是否开启闪光灯
    private boolean isFlashOn = false;
    @OnClick(R.id.iv_flash_act_came)
    public void flash(View view) {
        // Toggles between torch mode and off and swaps the icon to match. isFlashOn is flipped
        // last, so it records the state just set.
        if (isFlashOn) {
            //  如果闪光灯开，则关闭
            ivFlashActCame.setImageResource(R.mipmap.icon_sgd_n3x);
            mCameraView.setFlash(CameraView.FLASH_OFF);
        } else {
            // 如果闪光灯关，则开启
            ivFlashActCame.setImageResource(R.mipmap.icon_sgd_p3x);
            mCameraView.setFlash(CameraView.FLASH_TORCH);
        }
        isFlashOn = !isFlashOn;
    }

    @OnClick(R.id.tv_retake_result_act_camera)
    public void reTake(View view) {
        if (btUtil.check()) return;

        // Restarts the preview and restores capture mode, undoing every visibility change from
        // onPictureTaken and also hiding the previous result image.
        mCameraView.restartPreview();
        mViewDark0.setVisibility(View.VISIBLE);

        tvTopResultActCamera.setVisibility(View.GONE);
        mViewDark1.setVisibility(View.VISIBLE);
        mViewDark2.setVisibility(View.VISIBLE);
        llBottomResultActCamera.setVisibility(View.GONE);
        ivResultActCamera.setVisibility(View.GONE);

    }

}
