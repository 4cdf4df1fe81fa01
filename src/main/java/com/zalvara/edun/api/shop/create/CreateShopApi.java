/*
 * Declares the Retrofit call that creates a shop: it posts the shop's name, style, address,
 * leader, leader phone and remark as form fields and emits the server's reply as a CreateShopResp.
 */
package com.zalvara.edun.api.shop.create;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreateShopApi {
    @FormUrlEncoded
    @POST("shop/scene/{version}/save.do")
    Flowable<CreateShopResp> createShop(@Field("shopName") String shopName,
                                        @Field("shopStyle") int shopStyle,
                                        @Field("shopAddress") String shopAddress,
                                        @Field("leader") String leader,
                                        @Field("leaderPhone") String leaderPhone,
                                        @Field("shopRemark") String shopRemark);
}
