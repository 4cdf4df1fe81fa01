/*
 * Two overloads of one view endpoint: the no-argument form sends no body, and the other
 * form-encodes a single id field.
 */
package com.zalvara.edun.api.car_equipments;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <Pre>
 *     描述：主页车辆相关资料接口
 * </Pre>
 */
public interface CarEquipmentApi {
    @POST("car/scene/{version}/view.do")
    Flowable<HomeCarResp> cars();

    /**
     * 按车辆id获取车辆相关资料
     */
    @FormUrlEncoded
    @POST("car/scene/{version}/view.do")
    Flowable<HomeCarResp> cars(@Field("id") int configId);
}
