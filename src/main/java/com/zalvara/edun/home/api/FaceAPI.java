/*
 * Retrofit declaration for a single POST with no fields, returning a face verification response.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.home.model.face.FaceVerifyResp;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public interface FaceAPI {
    @POST("common/icard/query.do")
    Flowable<FaceVerifyResp> faceVerify();
}
