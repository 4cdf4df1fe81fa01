package com.zalvara.edun.api.scene.edit;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @描述 编辑场景
 */
public interface EditSceneApi {


    /**
     * 显示视图的编辑场景
     * @param shopId shopId
     * @param shopName shopName
     * @param shopStyle shopStyle
     * @param shopAddress shopAddress
     * @param shopRemark shopRemark
     * @param isDefault isDefault
     * @return 状态码
     */
    @FormUrlEncoded
    @POST("shop/scene/{version}/edit.do")
    Flowable<BaseResponse> editShopScene(@Field("shopId")int shopId,
                                         @Field("shopName")String shopName,
                                         @Field("shopStyle")int shopStyle,
                                         @Field("shopAddress")String shopAddress,
                                         @Field("shopRemark")String shopRemark,
                                         @Field("isDefault")int isDefault);


}
