// Stand-in for the face SDK's file helper (com.livedetect.utils): saves and loads the detection pictures in the app's cache.
package com.livedetect.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.matching.UvcInputAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class FileUtils {
    private static final String TAG = "livedetect.FileUtils";
    /** Frames handed to the SDK are 480 x 640 NV21. */
    private static final int FRAME_W = 480, FRAME_H = 640;

    private static String cachePath;
    private static int tmpIndex;
    private static int saveBitmapIndex;
    private static byte[] rgbBuffer;

    public interface FileCallback {
        void onResult();
    }

    public static void init(Context context) {
        File dir = new File(context.getCacheDir(), "livedetect");
        if (!dir.exists() && !dir.mkdirs()) Log.w(TAG, "cannot create " + dir);
        cachePath = dir.getPath();
    }

    public static String getCachePath() {
        return cachePath;
    }

    public static void setTmpIndex(int index) {
        tmpIndex = index;
    }

    public static void setmSaveBitmapIndex(int index) {
        saveBitmapIndex = index;
    }

    /** Saves the NV21 frame as "<index>.jpg" in the cache, advances the index, then calls back. */
    public static void savePicByBlur(byte[] yuv, FileCallback callback) {
        if (yuv != null && yuv.length >= FRAME_W * FRAME_H * 3 / 2 && cachePath != null) {
            byte[] rgba = new byte[FRAME_W * FRAME_H * 4];
            UvcInputAPI.UVCYuvtoRgb(FRAME_W, FRAME_H, yuv, rgba);
            Bitmap frame = Bitmap.createBitmap(FRAME_W, FRAME_H, Bitmap.Config.ARGB_8888);
            frame.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));
            File out = new File(cachePath, saveBitmapIndex + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (frame.compress(Bitmap.CompressFormat.JPEG, 90, os)) saveBitmapIndex++;
            } catch (IOException e) {
                Log.w(TAG, e);
            } finally {
                frame.recycle();
            }
        }
        if (callback != null) callback.onResult();
    }

    public static void deleteFile(String dir, String name) {
        new File(dir, name).delete();
    }

    /** One reusable RGBA buffer for a whole frame. */
    public static byte[] getByteForUVCYuvtoRgb() {
        if (rgbBuffer == null) rgbBuffer = new byte[FRAME_W * FRAME_H * 4];
        return rgbBuffer;
    }

    public static String getBestPicPathForSdcard() {
        return cachePath + File.separator + "best.jpg";
    }

    public static Bitmap getBitmapByPathAndScale(String path, int scale) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = Math.max(1, scale);
        return BitmapFactory.decodeFile(path, o);
    }

    public static Bitmap getBitmapByPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap getBitmapByBytesAndScale(byte[] bytes, int scale) {
        if (bytes == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = Math.max(1, scale);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
    }

    /** The face box cut out of the picture, clamped to it; null when nothing is left. */
    public static Bitmap getCutImage(String path, FaceDetect.THIDFaceRect rect) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || rect == null) return null;
        int l = Math.max(0, rect.left), t = Math.max(0, rect.top);
        int r = Math.min(bitmap.getWidth(), rect.right), b = Math.min(bitmap.getHeight(), rect.bottom);
        if (r <= l || b <= t) return null;
        return Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
    }

    public static void saveImageByByteAndPath(byte[] data, String path) {
        try (OutputStream os = new FileOutputStream(path)) {
            os.write(data);
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    public static void bitmapToJpeg(Bitmap bitmap, String path) {
        savePicBySizeAndPath(bitmap, 10, path);
    }

    /** JPEG at quality level 1-10 (x10 %). */
    public static void savePicBySizeAndPath(Bitmap bitmap, int level, String path) {
        if (bitmap == null) return;
        try (OutputStream os = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(10, Math.min(100, level * 10)), os);
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }
}
