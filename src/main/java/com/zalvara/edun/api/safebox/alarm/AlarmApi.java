/*
 * A Retrofit endpoint that binds an alarm phone number to a safe box, posting the number and the
 * box id as form fields.
 */
package com.zalvara.edun.api.safebox.alarm;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AlarmApi {

    /**
     * 绑定报警电话
     * @return
     */
    @FormUrlEncoded
    @POST("home/common/box/updateBox.do")
    Flowable<BaseResponse> alarm(@Field("alarmTel") String alarmTel, @Field("boxId") String boxId);
}
