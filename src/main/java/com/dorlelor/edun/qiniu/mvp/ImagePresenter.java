/*
 * Runs a two-step image upload for a view. It first requests a Qiniu token from the app's server,
 * and only when that reply succeeds does it hand the image path, token and view to ImageUploader
 * for compression and upload. Any failure before the upload starts, whether a stream error or a
 * non-zero result code, is reported through onQiNiuTokenError with the same imgTag. In that case
 * no compression or upload callbacks fire for that image.
 */
package com.dorlelor.edun.qiniu.mvp;

import android.content.Context;

import com.dorlelor.edun.qiniu.ImageUploader;
import com.dorlelor.edun.qiniu.api.ImageAPI;
import com.dorlelor.edun.qiniu.model.QiNiuTokenResp;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.http.utils.RxUtils;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.functions.Consumer;

/**
 * <Pre>
 *     描述：图片七牛-图片分发器-P
 * </Pre>
 */
public class ImagePresenter extends BasePresenter<ICompressUploadView> {
    public ImagePresenter(ICompressUploadView view) {
        super(view);
    }

    /**
     * 上传图片入口，该图片上传流程首先会向服务器请求到上传七牛需要用到的token，
     * 然后在请求到token以后才开始执行七牛云的上传操作
     * @param imgTag 多张图片标识，使用对应的标识进行回调
     * @param schedulerTransformer 生命周期绑定
     * @param context
     * @param path 需要压缩并上传的图片路径
     */
    public void uploadImage(final int imgTag, LifecycleTransformer<QiNiuTokenResp> schedulerTransformer, final Context context, final String path) {
        // The token stream passes through the shared error conversion and response checks, then
        // the caller's lifecycle binding, then the shared scheduler switch, before reaching the
        // consumers below.
        HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(ImageAPI.class)
                .getQiNiuToken()
                .onErrorResumeNext(HTTPExceptionConvert.exceptionConvert())
                .compose(HTTPExceptionConvert.responseCompose())
                .compose(schedulerTransformer)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<QiNiuTokenResp>() {
                    @Override
                    public void accept(QiNiuTokenResp qiNiuTokenResp) throws Exception {
                        String token = qiNiuTokenResp.getToken();
                        // A code of 0 means the token is usable; any other code reports an error
                        // carrying a bare Throwable with no message.
                        if (qiNiuTokenResp.getCode() == 0) {
                            ImageUploader.compressAndUpload(imgTag, context, path, token, getView());
                        } else {
                            getView().onQiNiuTokenError(imgTag, new Throwable());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().onQiNiuTokenError(imgTag, throwable);
                    }
                });
    }
}
