// Stand-in for the liveness SDK's detection screen (com.livedetect): the front camera is a device, so this screen feeds blank 480 x 640 NV21 preview frames to the app's LiveDetectHelper, whose verdict comes from the FaceLiveDetect stand-in (set by a test), and returns the SDK's "result" bundle.
package com.livedetect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dravelin.facelivedetection.api.LiveDetectHelper;
import com.livedetect.data.ValueUtils;
import com.livedetect.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class LiveDetectActivity extends Activity {
    private static final int FRAME_W = 480, FRAME_H = 640, FRAME_MS = 33;
    private static final int[] ACTIONS = {LiveDetectHelper.ACTION_GAZE};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final byte[] frame = new byte[FRAME_W * FRAME_H * 3 / 2];
    private int frames;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Arrays.fill(frame, (byte) 128);
        FileUtils.init(this);
        LiveDetectHelper.initSdk(this, ACTIONS);
        LiveDetectHelper helper = new LiveDetectHelper();
        helper.setLiveDetectPassCallback(this::pass);
        helper.setNoFaceCallback(() -> fail("-1002"));
        helper.setNotSingleFaceCallback(() -> fail("-1003"));
        helper.setNotLiveCallback(() -> fail("-1004"));
        helper.setBadMovementCallback(() -> fail("-1005"));
        helper.setBad3dStructureCallback(() -> fail("-1008"));
        helper.setBadColorCallback(() -> fail("-1009"));
        helper.setBadContinuityCallback(() -> fail("-1010"));
        handler.postDelayed(this::nextFrame, FRAME_MS);
    }

    /** One preview frame; no verdict within the SDK's frame budget is a time-out. */
    private void nextFrame() {
        if (done) return;
        LiveDetectHelper.startLiveDetect(frame, null);
        if (done) return;
        if (++frames >= ValueUtils.getProcessMaxFrames()) {
            fail("-1006");
        } else {
            handler.postDelayed(this::nextFrame, FRAME_MS);
        }
    }

    private void pass() {
        FileUtils.setmSaveBitmapIndex(0);
        FileUtils.savePicByBlur(frame, null);
        File picture = new File(FileUtils.getCachePath(), "0.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(picture)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) jpeg.write(buf, 0, n);
        } catch (IOException e) {
            jpeg.reset();
        }
        finishWith(true, "0", jpeg.size() == 0 ? null : jpeg.toByteArray());
    }

    private void fail(String reason) {
        finishWith(false, reason, null);
    }

    private void finishWith(boolean passed, String reason, byte[] picture) {
        if (done) return;
        done = true;
        Bundle result = new Bundle();
        result.putBoolean("check_pass", passed);
        result.putString("mRezion", reason);
        result.putString("mMove", Arrays.toString(ACTIONS));
        result.putByteArray("pic_result", picture);
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    protected void onDestroy() {
        done = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
