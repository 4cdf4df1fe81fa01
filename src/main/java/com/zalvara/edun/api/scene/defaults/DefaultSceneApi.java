package com.zalvara.edun.api.scene.defaults;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @描述 设置默认场景
 */
public interface DefaultSceneApi {

    /**
     * 显示视图的设置默认场景
     * @param id homeId
     * @param isDefault 0非默认   1是默认
     * @return 状态码
     */
    @FormUrlEncoded
    @POST("home/scene/{version}/updateDefault.do")
    Flowable<SceneDefaultResp> defaultScene(@Field("id")int id, @Field("isDefault")int isDefault);


    /**
     * 店铺状态的设置默认场景
     * @param shopId shopId
     * @param isDefault 0非默认   1是默认
     * @return 状态码
     */
    @FormUrlEncoded
    @POST("shop/scene/{version}/setDefault.do")
    Flowable<BaseResponse> updateDefault(@Field("shopId")int shopId, @Field("isDefault")int isDefault);


}
