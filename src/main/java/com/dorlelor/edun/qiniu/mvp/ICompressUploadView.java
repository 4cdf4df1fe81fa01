/*
 * Callbacks that report each stage of one tagged image upload: compression start, then the
 * compressed file or a compression error, then the upload result; a token failure is reported
 * separately.
 */
package com.dorlelor.edun.qiniu.mvp;

import com.zalvara.edun.common.mvp.IBaseView;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

/**
 * <Pre>
 *     描述： 图片七牛分发器-V
 * </Pre>
 */
public interface ICompressUploadView extends IBaseView {
    void onCompressStart(int imgTag);

    void onCompressSuccess(int imgTag, File file);

    void onCompressError(int imgTag, Throwable e);

    /** 七牛服务器返回后回调 */
    void onUploadComplete(int imgTag, String imgUrl, ResponseInfo info, JSONObject response);

    /** 获取七牛服务器令牌失败 */
    void onQiNiuTokenError(int imgTag, Throwable e);
}
