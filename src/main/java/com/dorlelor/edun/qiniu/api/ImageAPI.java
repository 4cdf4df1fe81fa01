/*
 * Retrofit call that POSTs for the Qiniu upload token and emits the reply as a Flowable.
 */
package com.dorlelor.edun.qiniu.api;

import com.dorlelor.edun.qiniu.model.QiNiuTokenResp;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public interface ImageAPI {

    @POST("/web/cloudManage/getToken.do")
    Flowable<QiNiuTokenResp> getQiNiuToken();
}
