/*
 * Declares form POST calls that unbind a device from a home, shop or car scene, plus one call that
 * sends a recommended-device setting. All four calls parse their reply as UnBoundEquipmentResp.
 */
package com.zalvara.edun.api.equipment.bind;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UnBindEquipmentApi {

    /**
     * The argument named deviceId is sent as the deviceType field and roomId as deviceId, so
     * callers pass the type value second and the device id third.
     */
    @FormUrlEncoded
    @POST("home/device/{version}/unbind.do")
    Flowable<UnBoundEquipmentResp> unBindEquipment(@Field("homeId") int homeId, @Field("deviceType") int deviceId,
                                                   @Field("deviceId") int roomId);

    @FormUrlEncoded
    @POST("shop/device/{version}/unbind.do")
    Flowable<UnBoundEquipmentResp> unBindShopEquipment(@Field("shopId") int shopId, @Field("deviceType") int deviceId,
                                                   @Field("deviceId") int roomId);

    /**
     * Sends a single indexVO string and nothing else.
     */
    @FormUrlEncoded
    @POST("eapp/sceneManage/{version}/configRecommendDevice.do")
    Flowable<UnBoundEquipmentResp> configRecommendDevice(@Field("indexVO") String indexVO);

    /**
     * Unlike the home and shop calls, no car id is sent, and the path uses unBind.do under
     * sceneDevice.
     */
    @FormUrlEncoded
    @POST("car/sceneDevice/{version}/unBind.do")
    Flowable<UnBoundEquipmentResp> unBindCarEquipment(@Field("deviceType") int deviceId,
                                                      @Field("deviceId") int roomId);
}
