/*
 * Declares Retrofit POST endpoints whose responses arrive as RxJava Flowable streams of the
 * response classes; shopScenes is overloaded on one path, with and without a form-encoded shopId
 * field.
 */
package com.zalvara.edun.api.custom;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomApi {

    @FormUrlEncoded
    @POST("/shop/scene/{version}/getIndexData.do")
    Flowable<HostShopResp> shopScenes(@Field("shopId")int shopId);


    @POST("/shop/scene/{version}/getIndexData.do")
    Flowable<HostShopResp> shopScenes();

    @POST("eapp/sceneManage/{version}/getIndexData.do")
    Flowable<CustomResp> customs();

    @FormUrlEncoded
    @POST("app/manager/{version}/listAppConfig.do")
    Flowable<PictureResp> listAppConfig(@Field("version") String version);
}
