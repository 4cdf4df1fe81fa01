/*
 * A Retrofit endpoint that records a click on a news item, sending its id as a form field and
 * reading back only the base response.
 */
package com.zalvara.edun.api.news.click;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsClickApi {

    @FormUrlEncoded
    @POST("app/infomation/{version}/addClick.do")
    Flowable<BaseResponse> newsClick(@Field("id") int id);
}
