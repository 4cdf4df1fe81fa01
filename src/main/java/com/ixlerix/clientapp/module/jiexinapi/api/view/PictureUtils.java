/*
 * Decodes a base64 image string, first stripping a PNG data-URI prefix if it is present, into a
 * Bitmap, and writes that Bitmap to a file path as a JPEG at quality 100. Decode hands its result
 * to saveBitmap, which reports failures only by printing stack traces.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PictureUtils {



    //base64处理 -解码  bs64为base64数据  path为图片需要生成的地址
    public static void Decode(String bs64,String path) {
        byte[] bytes;

        Logger.i("decode start",new Date().toLocaleString());

        String imgFile="data:image/png;base64,";
        // replace removes every occurrence of the PNG prefix, so plain base64 passes through
        // unchanged, while a prefix of another image type stays in place.
        String imgdata=bs64.replace(imgFile,"");

        bytes = Base64.decode(imgdata, Base64.DEFAULT);

        Bitmap map= BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Whatever the source format, saveBitmap writes JPEG bytes to path, whatever extension
        // path has.
        saveBitmap(map,path);

    }

    //保存bitmap到本地
    public static void saveBitmap(Bitmap  bitmap,String path) {
        File file = new File(path);
        FileOutputStream out;
        try{
            // If the file cannot be opened, for example because its folder does not exist, nothing
            // is written and the caller gets no signal.
            out = new FileOutputStream(file);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return;
        }
        // 100 is the highest JPEG quality setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing is tried separately, so the stream is still closed after a failed flush.
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
