/*
 * Declares three POST requests that take no arguments, for car, home and shop scene lists, and
 * decodes each one into the same SceneResp type.
 */
package com.zalvara.edun.api.scene.list;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * @描述 场景列表三种状态
 */
public interface SceneListApi {

    @POST("car/scene/{version}/viewList.do")
    io.reactivex.Flowable<SceneResp> carScenes();

    @POST("home/scene/{version}/list.do")
    Flowable<SceneResp> homeScenes();

    @POST("shop/scene/{version}/listManageShop.do")
    Flowable<SceneResp> shopScenes();


}
