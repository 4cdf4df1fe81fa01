/*
 * Retrofit declarations for device calls: listing home devices, querying locks by id and type, and
 * a form-encoded send of an instruction with its type, hardware fields, id and parameters. The
 * reply to that send is taken as a raw string.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.home.model.equipment.EquipmentResp;
import com.zalvara.edun.home.model.lock.list.GateWayLockListResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EquipmentAPI {

    /**
     * Not form-encoded because it sends no fields.
     */
    @POST("common/device/listHomeDevice.do")
    Flowable<EquipmentResp> getEquipment();

    @FormUrlEncoded
    @POST("device/lock/queryLock.do")
    Flowable<GateWayLockListResp> getLockList(@Field("lockId") String lockId,
                                              @Field("lockType") int lockType);


    @FormUrlEncoded
    @POST("server/send")
    Flowable<String> logoutCard(
            @Field("instruct_type") String instruct_type,
            @Field("hardware_auth") String hardware_auth,
            @Field("hardware_number") String hardware_number,
            @Field("hardware_path") String hardware_path,
            @Field("instruct_id") String instruct_id,
            @Field("instruct_paras") String instruct_paras
    );
}
