/*
 * Retrofit declarations for home data: district lookup by parent id, listing homes, loading one
 * home's scene, listing a home's devices, saving a device order, and creating a home from
 * province, town and county ids plus address text.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.home.model.address.AddressResp;
import com.zalvara.edun.home.model.list.HomeListResp;
import com.zalvara.edun.home.model.scene.HomeSceneResp;
import com.zalvara.edun.home.model.sort.HomeSortEquipmentResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeAPI {

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of the base
     * URL's path. LocRepo calls it once per picker level.
     */
    @FormUrlEncoded
    @POST("/shield/district/listByParentId.json")
    Flowable<AddressResp> queryAddress(@Field("parentId") int parentId);

    @POST("common/home/listMyHome.do")
    Flowable<HomeListResp> getMyHomeList();

    @FormUrlEncoded
    @POST("common/home/quryHomeById.do")
    Flowable<HomeSceneResp> getHomeScene(@Field("id") int id);

    @FormUrlEncoded
    @POST("home/device/listAll.do")
    Flowable<HomeSortEquipmentResp> getSortEquipmentList(@Field("homeId") int homeId);



    @FormUrlEncoded
    @POST("home/device/order.do")
    Flowable<BaseResponse> sortList(@Field("deviceIds") String deviceIds);

    @FormUrlEncoded
    @POST("home/scene/{version}/save.do")
    Flowable<BaseResponse> createHome(@Field("name") String name, @Field("province") int province,
                                      @Field("town") int town, @Field("county") int county,
                                      @Field("address") String address);

}
