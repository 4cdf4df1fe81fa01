/*
 * Declares form POST calls that delete a device from a home, shop or car, each sending the device
 * type and id. All four calls parse the reply as EquipmentDeleteResp.
 */
package com.zalvara.edun.api.equipment.delete;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeleteEquipmentApi {

    @FormUrlEncoded
    @POST("home/device/{version}/del.do")
    Flowable<EquipmentDeleteResp> deleteHomeEquipment(@Field("deviceType") int deviceType, @Field("deviceId") int deviceId);

    @FormUrlEncoded
    @POST("shop/device/{version}/del.do")
    Flowable<EquipmentDeleteResp> deleteShopEquipment(@Field("deviceType") int deviceType, @Field("deviceId") int deviceId);

    /**
     * The car path ends in delete.do, while the home and shop paths end in del.do.
     */
    @FormUrlEncoded
    @POST("car/device/{version}/delete.do")
    Flowable<EquipmentDeleteResp> deleteCarEquipment(@Field("deviceType") int deviceType, @Field("deviceId") int deviceId);


    /**
     * Posts to the same home del.do path as deleteHomeEquipment and adds a keyId field.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/del.do")
    Flowable<EquipmentDeleteResp> deleteLockKJXEquipment(@Field("deviceType") int deviceType, @Field("deviceId") int deviceId,
                                                         @Field("keyId") int keyId);


}
