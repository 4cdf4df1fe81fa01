/*
 * Declares Retrofit form POST calls that register a device under a home, car or shop, each
 * returning an RxJava Flowable of the parsed response. Plain home devices and both lock kinds
 * share the home save.do path and differ only in the fields they send. Every call comes as a pair:
 * one overload sends the owning homeId, carId or shopId, and the other leaves that field out of
 * the form.
 */
package com.zalvara.edun.api.equipment.add;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddEquipmentApi {

    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addHomeEquipment(@Field("homeId") int homeId, @Field("serialNo") String deviceCode,
                                                @Field("deviceType") int deviceType);

    /**
     * Same request as the overload above but without homeId, so the form carries only serialNo and
     * deviceType.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addHomeEquipment(@Field("serialNo") String deviceCode,
                                                @Field("deviceType") int deviceType);


    @FormUrlEncoded
    @POST("car/device/{version}/save.do")
    Flowable<AddEquipmentResp> addCarEquipment(@Field("carId") int carId, @Field("name") String deviceCode,
                                               @Field("type") int deviceType, @Field("code") String deviceId,
                                               @Field("details") String details);

    @FormUrlEncoded
    @POST("car/device/{version}/save.do")
    Flowable<AddEquipmentResp> addCarEquipment(@Field("name") String deviceCode,
                                               @Field("type") int deviceType, @Field("code") String deviceId,
                                               @Field("details") String details);

    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addLockDJEquipment(@Field("homeId") int homeId, @Field("serialNo") String deviceCode,
                                                  @Field("deviceType") int deviceType, @Field("djLockJson") String djLockJson,
                                                  @Field("gateway") String gatewayId);

    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addLockDJEquipment(@Field("serialNo") String deviceCode,
                                                  @Field("deviceType") int deviceType, @Field("djLockJson") String djLockJson,
                                                  @Field("gateway") String gatewayId);

    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addLockKJXEquipment(@Field("homeId") int homeId, @Field("serialNo") String deviceCode,
                                                   @Field("deviceType") int deviceType, @Field("lockJson") String lockJson);


    @FormUrlEncoded
    @POST("home/device/{version}/save.do")
    Flowable<AddEquipmentResp> addLockKJXEquipment(@Field("serialNo") String deviceCode,
                                                   @Field("deviceType") int deviceType, @Field("lockJson") String lockJson);

    /**
     * 商铺
     */
    @FormUrlEncoded
    @POST("shop/device/{version}/save.do")
    Flowable<AddShopEquipmentResp> addShopEquipment(@Field("shopId") int shopId, @Field("hostSerial") String deviceCode,
                                                    @Field("deviceType") int deviceType);

    /**
     * The device code goes out as hostSerial, not serialNo, and the reply is parsed as
     * AddShopEquipmentResp.
     */
    @FormUrlEncoded
    @POST("shop/device/{version}/save.do")
    Flowable<AddShopEquipmentResp> addShopEquipment(@Field("hostSerial") String deviceCode,
                                                    @Field("deviceType") int deviceType);

}
