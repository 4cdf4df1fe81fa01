/*
 * imgExcute runs a one-off AsyncTask. The background step measures the file and decodes it
 * down-sampled. onPostExecute then hands the bitmap and the given ImageView to the callback on the
 * main thread.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import interator.ImgCallBack;

/**
 * 杂项工具；实例用来在后台读出本地图片交给界面。
 */
public class Util {

    /** 缩略图的最长边（像素） */
    private static final int THUMB_SIZE = 300;

    public Util(Context context) {
    }

    /** 是否有可写的存储卡 */
    public static boolean isSdcardExisting() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 在后台读出 path 处图片的缩略图，读好后在主线程交给 callback；读不出时不回调 */
    public void imgExcute(final ImageView imageView, final ImgCallBack callback, final String path) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This first pass only reads the size into outWidth and outHeight, without
                // allocating pixels.
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                // The sample doubles while halving once more would still leave the long side at
                // 300 or more. Example: 4000 by 3000 gives sample 8 and a 500 by 375 bitmap. An
                // unreadable file reports sizes of -1, so sample stays 1 and the second decode
                // returns null.
                while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                return BitmapFactory.decodeFile(path, options);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    callback.resultImgCall(imageView, bitmap);
                }
            }
        }.execute();
    }
}
