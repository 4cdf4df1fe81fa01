/*
 * Retrofit endpoints for locks. One fetches the account type for a given home and device, and the
 * other adds a device by its serial number.
 */
package com.zalvara.edun.api.lock.api;

import com.zalvara.edun.api.lock.LockResp;
import com.zalvara.edun.api.lock.role.LockAuthResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonLockAPI {

    @FormUrlEncoded
    @POST("common/personalManagement/getAuthority.do")
    Flowable<LockAuthResp> getAuthrity(@Field("homeId") int homeId, @Field("deviceId") int devieceId, @Field("deviceType") int deviceType);


    /**
     * The gateway goes as a string field next to the serial number and the numeric device type.
     */
    @FormUrlEncoded
    @POST("home/device/add.do")
    Flowable<LockResp> addEquipment(@Field("serialNo") String serialNo, @Field("deviceType") int deviceType, @Field("gateway") String gateway);
}
