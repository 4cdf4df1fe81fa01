/*
 * Retrofit endpoints that bind an existing device to a car, home or shop scene. All three send the
 * same deviceType and deviceId fields. They differ only in their path and in the scene key they
 * send: carId, homeId or shopId.
 */
package com.zalvara.edun.api.scene.bind;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EquipmentBindApi {

    @FormUrlEncoded
    @POST("car/sceneDevice/{version}/bind.do")
    Flowable<BoundEquipmentResp> bindCarEquipment(@Field("carId") int carId, @Field("deviceType") int deviceType, @Field("deviceId") int deviceId);


    @FormUrlEncoded
    @POST("home/device/{version}/bind.do")
    Flowable<BoundEquipmentResp> bindEquipment(@Field("homeId") int homeId, @Field("deviceType") int deviceType, @Field("deviceId") int deviceId);

    @FormUrlEncoded
    @POST("shop/device/{version}/bind.do")
    Flowable<BoundEquipmentResp> bindShopEquipment(@Field("shopId") int shopId, @Field("deviceType") int deviceType, @Field("deviceId") int deviceId);
}
