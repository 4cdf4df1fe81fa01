/*
 * Retrofit form-encoded POST calls for saving a car and for changing which car is the default.
 */
package com.zalvara.edun.api.car.create;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <Pre>
 *     描述：创建车辆接口
 * </Pre>
 */
public interface CreateCarApi {
    /**
     * Creates a car; it posts to the same save endpoint as updateCarScene but without id or
     * isDefault, and it sends brandId as an int.
     */
    @FormUrlEncoded
    @POST("car/scene/{version}/save.do")
    Flowable<CreateCarResp> createCar(@Field("card") String card,
                                      @Field("brandId") int brandId,
                                      @Field("logo") String logo,
                                      @Field("fuel") String fuel,
                                      @Field("type") String type);

    /**
     * Updates an existing car identified by id and also sends its default flag; brandId is a
     * String here.
     */
    @FormUrlEncoded
    @POST("car/scene/{version}/save.do")
    Flowable<BaseResponse> updateCarScene(@Field("type") String type,
                                          @Field("logo") String logo,
                                          @Field("brandId") String brandId,
                                          @Field("card") String card,
                                          @Field("fuel") String fuel,
                                          @Field("isDefault") int isDefault,
                                          @Field("id") int id);

    /**
     * Sets or clears the default flag for the car with carId.
     */
    @FormUrlEncoded
    @POST("car/scene/{version}/setDefault.do")
    Flowable<BaseResponse> updateDefault(@Field("carId") int carId, @Field("isDefault") int isDefault);
}
