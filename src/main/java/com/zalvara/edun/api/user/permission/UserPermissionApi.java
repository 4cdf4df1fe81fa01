/*
 * Declares Retrofit form posts that list, delete and edit users who hold access to a scene. Each
 * has a home form under home/customer and a shop form under shop/customer. Both list calls page
 * with pageIndex and pageSize and emit UserPermissionListResp, whose UserPermissionModel entries
 * read either reply shape. The home forms identify a user by id, while shop delete and edit use
 * accountShopId.
 */
package com.zalvara.edun.api.user.permission;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserPermissionApi {
    /**
     * 获取拥有权限用户列表
     */
    @FormUrlEncoded
    @POST("home/customer/{version}/list.do")
    Flowable<UserPermissionListResp> getUserPermissionList(
            @Field("id") int id,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("shop/customer/{version}/list.do")
    Flowable<UserPermissionListResp> getUserShopPermissionList(
            @Field("shopId") int shopId,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize);

    /**
     * 删除用户
     */
    @FormUrlEncoded
    @POST("home/customer/{version}/del.do")
    Flowable<UserDeleteResp> userDelete(
            @Field("accountId") int accountId,
            @Field("id") int id,
            @Field("phone") String phone,
            @Field("name") String name);

    /**
     * Shop delete needs only accountShopId, where the home form sends four fields.
     */
    @FormUrlEncoded
    @POST("shop/customer/{version}/del.do")
    Flowable<UserDeleteResp> userShopDelete(
            @Field("accountShopId") int accountShopId);

    /**
     * 修改用户
     */
    @FormUrlEncoded
    @POST("home/customer/{version}/edit.do")
    Flowable<UserEditResp> userEdit(
            @Field("id") int id,
            @Field("homeId") int homeId,
            @Field("accountType") int accountType);

    /**
     * Shop edit sends the role as type, where the home form sends accountType.
     */
    @FormUrlEncoded
    @POST("shop/customer/{version}/edit.do")
    Flowable<UserEditResp> userShopEdit(
            @Field("accountShopId") int accountShopId,
            @Field("shopId") int shopId,
            @Field("type") int type);
}
