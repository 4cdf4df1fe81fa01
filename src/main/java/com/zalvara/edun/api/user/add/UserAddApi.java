/*
 * Declares two Retrofit form posts that grant a phone number access to a scene. One grants access
 * to a home by homeId with an accountType, the other to a shop by shopId with a type. Both emit
 * UserAddResp.
 */
package com.zalvara.edun.api.user.add;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserAddApi {

    /**
     * 添加家庭用户权限
     * */
    @FormUrlEncoded
    @POST("home/customer/{version}/save.do")
    Flowable<UserAddResp> addUserAuth(@Field("homeId") int homeId,
                                      @Field("phone")String phone,
                                      @Field("accountType") int accountType);



    /**
     * 添加商店用户权限
     * */
    @FormUrlEncoded
    @POST("shop/customer/{version}/save.do")
    Flowable<UserAddResp> addShopUserAuth(@Field("shopId") int shopId,
                                          @Field("phone")String phone,
                                          @Field("type") int type);
}
