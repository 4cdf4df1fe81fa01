/*
 * Declares one form POST call that sends an equipment request to the shop apply.do path.
 */
package com.zalvara.edun.api.equipment.apply;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Java names differ from the wire names: applicationName is sent as nickName and phoneNumber
 * as phone.
 */
public interface ApplyEquipmentApi {

    /**
     * @param applicationName 昵称
     * @param deviceType      设备类型
     * @param phoneNumber     联系方式
     * @param address         收货地址
     */
    @FormUrlEncoded
    @POST("shop/device/{version}/apply.do")
    Flowable<BaseResponse> applyEquipment(@Field("nickName") String applicationName, @Field("deviceType") int deviceType,
                                          @Field("phone") String phoneNumber, @Field("address") String address);


}
