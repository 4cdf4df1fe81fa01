/*
 * Declares form POST calls that rename a device under a home, shop or car. Each call parses the
 * reply as a plain BaseResponse.
 */
package com.zalvara.edun.api.equipment.name;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EditNameApi {

    /**
     * The names are shifted against the fields: appellation is sent as deviceName, deviceId as
     * deviceType and roomId as deviceId.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/updateDevice.do")
    Flowable<BaseResponse> editHomeName(@Field("deviceName") String appellation,
                                        @Field("deviceType") int deviceId, @Field("deviceId") int roomId);

    /**
     * appellation is sent as hostSerial, while the new name travels in its own deviceName
     * argument.
     */
    @FormUrlEncoded
    @POST("shop/device/{version}/updateDevice.do")
    Flowable<BaseResponse> editShopName(@Field("hostSerial") String appellation,
                                        @Field("deviceName") String deviceName,  @Field("deviceType") int deviceType,
                                        @Field("deviceId") int deviceId);

    /**
     * The car call uses the shorter field names name, type and id, and posts to update.do.
     */
    @FormUrlEncoded
    @POST("car/device/{version}/update.do")
    Flowable<BaseResponse> editCarName(@Field("name") String deviceName,
                                       @Field("type") int deviceType, @Field("id") int deviceId);
}
