/*
 * Declares Retrofit POST calls to the home scene endpoints, each returning an RxJava Flowable of
 * HomeDetailResp. The two getHomeList overloads share one path and differ only in the homeId form
 * field.
 */
package com.zalvara.edun.app.home.api;

import com.zalvara.edun.app.model.index.HomeDetailResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HostHomeApi {

    @POST("home/scene/{version}/getIndexData.do")
    Flowable<HomeDetailResp> getHomeList();

    @POST("home/scene/{version}/view.do")
    @FormUrlEncoded
    Flowable<HomeDetailResp> getHome(@Field("id") long id);

    @POST("home/scene/{version}/getIndexData.do")
    @FormUrlEncoded
    Flowable<HomeDetailResp> getHomeList(@Field("homeId") long id);


}
