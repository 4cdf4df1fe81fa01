/*
 * Declares form POST calls that list and edit per-account device access for homes and shops. The
 * list calls page their results with pageSize and pageIndex and return PermissionResp. The edit
 * calls send a new devicePower for one record and return a plain BaseResponse.
 */
package com.zalvara.edun.api.equipment.permission;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PermissionApi {

    /**
     * Lists the access entries for one device in a home, one page per request.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/listDevicePower.do")
    Flowable<PermissionResp> permissionHomeList(@Field("homeId") int homeId, @Field("deviceId") int deviceId,
                                                @Field("deviceType") int deviceType, @Field("pageSize") int pageSize,
                                                @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("shop/device/{version}/listDevicePower.do")
    Flowable<PermissionResp> permissionShopList(@Field("shopId") int shopId, @Field("deviceId") int deviceId,
                                                @Field("deviceType") int deviceType, @Field("pageSize") int pageSize,
                                                @Field("pageIndex") int pageIndex);

    /**
     * Sets devicePower, either EquipmentPermissionModel.DEVICE_POWER_YES (1) or DEVICE_POWER_NO
     * (0), for the record with this id. The device and account ids are sent alongside it.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/editDevicePower.do")
    Flowable<BaseResponse> editPermissionHome(@Field("id") int id, @Field("devicePower") int devicePower,
                                              @Field("deviceId") int deviceId, @Field("accountId") int accountId,
                                              @Field("deviceType") int deviceType);

    @FormUrlEncoded
    @POST("shop/device/{version}/editDevicePower.do")
    Flowable<BaseResponse> editPermissionShop(@Field("id") int id, @Field("devicePower") int devicePower,
                                              @Field("deviceId") int deviceId, @Field("accountId") int accountId,
                                              @Field("deviceType") int deviceType);

}
