/*
 * Retrofit declarations for two paged, form-encoded POST lookups of who is authorised on a device:
 * one for accounts and one for cards. Each returns a Flowable of its own response model. The base
 * URL comes from whichever Retrofit instance creates this interface.
 */
package com.zalvara.edun.home.api;

import com.zalvara.edun.home.model.lock.manager.AccountAuthListResp;
import com.zalvara.edun.home.model.lock.manager.ICardAuthorizeListResp;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthAPI {
    /**
     * Only the account query also sends a homeId field; the card query is keyed by device, type
     * and page alone.
     */
    @FormUrlEncoded
    @POST("common/personalManagement/queryAccountAuthorizedList.do")
    Flowable<AccountAuthListResp> queryAccountAuthorizedList(@Field("deviceId") int deviceId,
                                                             @Field("deviceType") int deviceType,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("homeId") int homeId
    );

    @FormUrlEncoded
    @POST("common/personalManagement/queryICardAuthorizedList.do")
    Flowable<ICardAuthorizeListResp> queryICardAuthorizeList(@Field("deviceId") int deviceId,
                                                             @Field("deviceType") int deviceType,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize);
}
