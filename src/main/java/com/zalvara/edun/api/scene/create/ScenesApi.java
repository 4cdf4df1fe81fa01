/*
 * A Retrofit endpoint that posts with no fields and returns the full scene listing.
 */
package com.zalvara.edun.api.scene.create;

import io.reactivex.Flowable;

import retrofit2.http.POST;

public interface ScenesApi {

    @POST("eapp/sceneManage/{version}/listAll.do")
    Flowable<CreateSceneResp> createScene();
}
