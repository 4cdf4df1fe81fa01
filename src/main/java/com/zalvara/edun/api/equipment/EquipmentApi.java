/*
 * Retrofit declarations for fetching device lists. Each call POSTs a form-encoded isBind flag,
 * plus a homeId, carId or shopId for the scoped lists, and delivers the parsed EquipmentResp
 * through an RxJava Flowable.
 */
package com.zalvara.edun.api.equipment;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EquipmentApi {
    /**
     * Takes no scope id, unlike the three scoped lists below.
     */
    @POST("eapp/deviceManage/{version}/listDevice.do")
    @FormUrlEncoded
    Flowable<EquipmentResp> overallEquipments(@Field("isBind") int isBind);

    @POST("home/device/{version}/listDevice.do")
    @FormUrlEncoded
    Flowable<EquipmentResp> equipments(@Field("homeId") int homeId, @Field("isBind") int isBind);

    @POST("car/device/{version}/devices.do")
    @FormUrlEncoded
    Flowable<EquipmentResp> carEquipments(@Field("carId") int carId, @Field("isBind") int isBind);

    @POST("shop/device/{version}/listDevice.do")
    @FormUrlEncoded
    Flowable<EquipmentResp> shopEquipments(@Field("shopId") int shopId, @Field("isBind") int isBind);
}
