/*
 * Retrofit endpoints for shop foot-traffic counting: saving and reading the daily counting time
 * window, and querying counts over a date range. Start and end hours and dates are sent as
 * strings, so their format is whatever the server accepts. Ids are sent as decimal integers.
 */
package com.zalvara.edun.api.passenger.setting;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The counting query takes the date range before shopId, unlike the field order of the other
 * methods.
 */
public interface PassengerApi {

    /**
     * 添加客流统计时段设置
     * @param accountId
     * @param accountName
     * @param shopId
     * @param startHour
     * @param endHour
     * @return
     */
    @FormUrlEncoded
    @POST("customerFlow/common/peopleCountingConfig/create.do")
    Flowable<BaseResponse> passengerSetting(@Field("accountId") int accountId, @Field("accountName") String accountName, @Field("shopId") int shopId, @Field("startHour") String startHour, @Field("endHour") String endHour);

    /**
     * Posts to the same create endpoint with the same fields, plus id, so the request can name a
     * specific configuration record.
     */
    @FormUrlEncoded
    @POST("customerFlow/common/peopleCountingConfig/create.do")
    Flowable<BaseResponse> passengerSetting(@Field("accountId") int accountId, @Field("accountName") String accountName, @Field("shopId") int shopId, @Field("startHour") String startHour, @Field("endHour") String endHour, @Field("id") int id);

    /**
     * 显示客流统计时间段
     * @param accountId
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("customerFlow/common/peopleCountingConfig/queryOne.do")
    Flowable<PassengerTimeResp> passengerQueryOne(@Field("accountId") int accountId, @Field("shopId") int shopId);

    /**
     * 门店客流量
     * @param shopId
     * @param _startDate
     * @param _endDate
     * @return
     */
    @FormUrlEncoded
    @POST("customerFlow/common/peopleCounting/queryPeopleCounting.do")
    Flowable<ShopCountDayResp> passengerShopCounting(@Field("_startDate") String _startDate, @Field("_endDate") String _endDate, @Field("shopId") int shopId);
}
