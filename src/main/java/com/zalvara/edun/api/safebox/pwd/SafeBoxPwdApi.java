/*
 * A Retrofit endpoint that sets a temporary password on a safe box, posting the box id together
 * with the pwddls and pwd fields as strings.
 */
package com.zalvara.edun.api.safebox.pwd;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SafeBoxPwdApi {

    @FormUrlEncoded
    @POST("home/common/setapi/setTempPassWord.do")
    Flowable<BaseResponse> changePassword(@Field("boxId") String boxId, @Field("pwddls") String pwddls, @Field("pwd") String pwd);
}
