/*
 * Declares the Retrofit endpoints for the DJ lock; each method maps to one HTTP call and returns
 * an RxJava Flowable of the parsed response. There are two path families: "*.do" endpoints that
 * send values as form fields, and "open-platform/api/v1.1.0" REST paths that carry IDs in path
 * segments and extra values as query parameters. The one exception is addSystemSecret, which posts
 * form fields to a REST path. Relative paths resolve against the Retrofit base URL.
 */
package com.zalvara.edun.lockdj.api;

import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;
import com.zalvara.edun.lockdj.resp.device.DeviceInfoResp;
import com.zalvara.edun.lockdj.resp.device.EditDeviceResp;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;
import com.zalvara.edun.lockdj.resp.gateway.GateQueryResp;
import com.zalvara.edun.lockdj.resp.gateway.GateWayListResp;
import com.zalvara.edun.lockdj.resp.gateway.GateWayShareListResp;
import com.zalvara.edun.lockdj.resp.lock.QueryLockResp;
import com.zalvara.edun.lockdj.resp.password.ManagerPasswordResp;
import com.zalvara.edun.lockdj.resp.password.PasswordResp;
import com.zalvara.edun.lockdj.resp.secret.SystemSecretResp;
import com.zalvara.edun.lockdj.resp.secret.list.SecretKeyResp;
import com.zalvara.edun.lockdj.resp.secret.modify.ModifySystemSecretResp;
import com.zalvara.edun.lockdj.resp.secret.save.SetLockSecretResp;
import com.zalvara.edun.lockdj.resp.user.UserManagerResp;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DjLockAPI {

    /**
     * 获取DJ云平台账号、密码
     */
    @POST("device/lock/dj/getDJAccount.do")
    Flowable<DjAccountResp> getDjAccount();

    /**
     * 共享权限
     */
    @FormUrlEncoded
    @POST("common/personalManagement/dj/sharePower.do")
    Flowable<BaseResponse> sharePower(@Field("homeId") int homeId,
                                      @Field("deviceType") int deviceType);

    /**
     * 查询设备
     */
    @FormUrlEncoded
    @POST("device/lock/queryLock.do")
    Flowable<QueryLockResp> queryLock(
            @Field("lockId") String lockId,
            @Field("lockType") int lockType,
            @Field("deviceId") String deviceId,
            @Field("sessionId") String sessionId);

    /**
     * 查询网关
     */
    @FormUrlEncoded
    @POST("home/device/gatway/queryGatway.do")
    Flowable<GateQueryResp> queryGateWay(
            @Field("gatewayCode") String gatewayCode);

    /**
     * 删除网关
     */
    @FormUrlEncoded
    @POST("home/device/gatway/delGatway.do")
    Flowable<BaseResponse> deleteGateWay(
            @Field("deviceId") int deviceId,
            @Field("deviceType") int deviceType,
            @Field("deviceCode") String deviceCode);

    /**
     * 添加网关
     */
    @FormUrlEncoded
    @POST("home/device/gatway/addGatway.do")
    Flowable<BaseResponse> addGateWay(
            @Field("gatewayCode") String gatewayCode,
            @Field("gatewayUserId") int gatewayUserId);

    /**
     * 获取网关列表
     */
    @GET("open-platform/api/v1.1.0/gatewayUser")
    Flowable<GateWayListResp> getGateWayList();

    /**
     * 删除分享网关
     */
    @DELETE("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/share/{shareGatewayUserId}")
    Flowable<BaseDJHttpResponse> deleteShareGateWay(
            @Path("gatewayUserId") int gatewayUserId,
            @Path("shareGatewayUserId") int shareGatewayUserId);

    /**
     * 获取分享网关列表
     */
    @GET("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/share")
    Flowable<GateWayShareListResp> gateWayShareList(
            @Path("gatewayUserId") int gatewayUserId);

    /**
     * 修改用户名
     */
    @PUT("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/deviceStatus/{deviceStatusId}/lockUser/{lockUserId}")
    Flowable<BaseDJHttpResponse> modifyUserName(
            @Path("gatewayUserId") int gatewayUserId,
            @Path("deviceStatusId") int deviceStatusId,
            @Path("lockUserId") int lockUserId,
            @Query("userName") String userName);

    /**
     * 获取用户管理列表
     */
    @GET("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/deviceStatus/{deviceStatusId}/lockUser")
    Flowable<UserManagerResp> getUserManager(
            @Path("gatewayUserId") int gatewayUserId,
            @Path("deviceStatusId") int deviceStatusId);

    /**
     * 修改设备
     */
    @PUT("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/deviceStatus/{deviceStatusId}")
    Flowable<EditDeviceResp> editDevice(
            @Path("gatewayUserId") int gatewayUserId,
            @Path("deviceStatusId") int deviceStatusId,
            @Query("remoteSecret") String remoteSecret,
            @Query("oldRemoteSecret") String oldRemoteSecret);

    /**
     * 获取设备信息
     */
    @GET("open-platform/api/v1.1.0/gatewayUser/{gatewayUserId}/deviceStatus/{deviceStatusId}")
    Flowable<DeviceInfoResp> getDeviceInfo(
            @Path("gatewayUserId") int gatewayUserId,
            @Path("deviceStatusId") int deviceStatusId);

    /**
     * 创建远程开锁密钥
     */
    @FormUrlEncoded
    @POST("device/lock/dj/setLockSecretKey.do")
    Flowable<SetLockSecretResp> setLockSecret(
            @Field("deviceId") int deviceId,
            @Field("deviceType") int deviceType,
            @Field("systemSecretName") String systemSecretName,
            @Field("systemSecret") String systemSecret);

    /**
     * 获取远程开锁密钥
     */
    @FormUrlEncoded
    @POST("device/lock/dj/getPassword.do")
    Flowable<PasswordResp> getPassword(
            @Field("deviceId") String deviceId,
            @Field("deviceType") int deviceType);

    /**
     * 修改远程开锁密钥
     */
    @PUT("open-platform/api/v1.1.0/systemSecret/{systemSecretId}")
    Flowable<ModifySystemSecretResp> modifySystemSecret(
            @Path("systemSecretId") String systemSecretId);

    /**
     * 添加远程开锁密钥
     */
    @FormUrlEncoded
    @POST("open-platform/api/v1.1.0/systemSecret")
    Flowable<SystemSecretResp> addSystemSecret(
            @Field("deviceCode") String deviceCode,
            @Field("name") String name,
            @Field("systemSecret") String systemSecret);

    /**
     * 删除远程开锁密钥
     */
    @DELETE("open-platform/api/v1.1.0/systemSecret/{systemSecretId}")
    Flowable<BaseDJHttpResponse> deleteSystemSecret(
            @Path("systemSecretId") int systemSecretId);

    /**
     * 获取远程开锁密钥列表
     */
    @GET("open-platform/api/v1.1.0/systemSecret")
    Flowable<SecretKeyResp> getSceretKeyList();

    /**
     * 生成动态密码
     */
    @POST("open-platform/api/v1.1.0/systemSecret/{systemSecretId}/dynamicSecret")
    Flowable<ManagerPasswordResp> generateManagerPassword(
            @Path("systemSecretId") String systemSecretId);

}
