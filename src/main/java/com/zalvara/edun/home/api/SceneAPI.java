/*
 * Retrofit declarations for editing a home's name, region ids and address by its id, and for
 * linking a device of a given type to a home; both return a base response.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SceneAPI {

    @FormUrlEncoded
    @POST("common/home/editeHome.do")
    Flowable<BaseResponse> editScene(@Field("id") int id, @Field("name") String name,
                                     @Field("province") int province, @Field("town") int town,
                                     @Field("county") int county, @Field("address") String address);
    @FormUrlEncoded
    @POST("home/device/bandHome.do")
    Flowable<BaseResponse> linkScene(
            @Field("deviceId") String deviceId,
            @Field("deviceType") int deviceType,
            @Field("homeId") int homeId
    );

}
