package com.zalvara.edun.api.shop.check;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @描述 显示视图
 */
public interface ViewSceneApi {


    /**
     * 显示视图
     * @param shopId shopId
     * @return 状态码
     */
    @FormUrlEncoded
    @POST("shop/scene/{version}/view.do")
    Flowable<ShopViewResp> viewShopScene(@Field("shopId")int shopId);

}
