/*
 * Compresses one local image with Luban and, once compression succeeds, uploads the compressed
 * file to Qiniu with a token the caller supplies. Every stage is reported to the given
 * ICompressUploadView under the same imgTag, so one view can track several images at once. The
 * flow is asynchronous and chained: onCompressStart comes first, then either onCompressError or
 * onCompressSuccess. Only after a success does the upload run, and its result arrives in
 * onUploadComplete together with the full public URL built from QiNiuUrl.
 */
package com.dorlelor.edun.qiniu;

import android.content.Context;

import com.dorlelor.edun.qiniu.http.QiNiuUrl;
import com.dorlelor.edun.qiniu.mvp.ICompressUploadView;
import com.zalvara.edun.utils.StorageUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * <Pre>
 *     描述： 图片上传器，接受本地图片，进行压缩，压缩完成后上传七牛，返回完整的七牛云图片链接
 * </Pre>
 */
public class ImageUploader {

    /**
     *
     * @param imgTag 多张图片标识，使用对应的标识进行回调
     * @param context
     * @param imagePath 需要压缩并上传的图片路径
     * @param qiNiuToken
     * @param uploadView
     */
    public static void compressAndUpload(final int imgTag, Context context, String imagePath, final String qiNiuToken, final ICompressUploadView uploadView) {

        String downloadAudioFilePath = String.valueOf(System.currentTimeMillis());
        String dir = StorageUtil.getFileDir(context, ".jpe", "luBan");

        // Luban's ignoreBy threshold leaves files below 100 KB uncompressed, and compressed output
        // goes to the directory obtained above.
        Luban.with(context)
                .load(imagePath)                                   // 传人要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(dir)                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        uploadView.onCompressStart(imgTag);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        uploadView.onCompressSuccess(imgTag, file);
                        // 上传七牛
                        final UploadManager uploadManager = new UploadManager();
                        // The key argument is null, so the stored object's name is taken from the
                        // server's JSON reply rather than chosen here.
                        uploadManager.put(file.getAbsoluteFile(), null, qiNiuToken, new UpCompletionHandler() {

                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Starts empty so the view is still called when the upload fails
                                // or the reply has no key; in that case the view receives an empty
                                // URL and must rely on info.
                                String imageOnlineUrl = "";
                                try {
                                    // 上传失败时没有返回内容
                                    if (response != null) {
                                        // For a reply key of abc.jpg, the URL becomes the QiNiuUrl
                                        // root followed by abc.jpg.
                                        imageOnlineUrl = QiNiuUrl.QI_NIU_URL + response.getString("key");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                uploadView.onUploadComplete(imgTag, imageOnlineUrl, info, response);
                            }
                        }, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        uploadView.onCompressError(imgTag, e);
                    }
                }).launch();    //启动压缩
    }

}
