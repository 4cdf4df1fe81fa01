/*
 * Retrofit endpoints that fetch the equipment types available for a car, home or shop scene.
 */
package com.zalvara.edun.api.equipment.type;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TypeApi {

    /**
     * Form-encoded, so sceneType and version are sent as body fields; the home and shop variants
     * send no parameters.
     */
    @FormUrlEncoded
    @POST("eapp/deviceManage/{version}/listDeviceTypeOfScene.do")
    Flowable<EquipmentTypeResp> carEquipmentType(@Field("sceneType") int sceneType, @Field("version") String version);

    @POST("home/device/{version}/listDeviceType.do")
    Flowable<EquipmentTypeResp> homeEquipmentType();

    @POST("shop/device/{version}/listDeviceType.do")
    Flowable<EquipmentTypeResp> shopEquipmentType();
}
