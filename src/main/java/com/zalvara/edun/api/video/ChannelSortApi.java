/*
 * Declares the Retrofit form posts for a shop's video channel order. One lists the channels by
 * shopId, and the other submits the new order as a single deviceChannelIds string.
 */
package com.zalvara.edun.api.video;

import com.zalvara.edun.common.model.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 通道列表网络接口定义
 */
public interface ChannelSortApi {

    @FormUrlEncoded
    @POST("shop/device/{version}/listVideoChannals.do")
    Flowable<ChannelSortResp> channelSort(@Field("shopId") int shopId);

    /**
     * 提交通道排序
     */
    @FormUrlEncoded
    @POST("shop/device/{version}/sortVideoChannals.do")
    Flowable<BaseResponse> submitChannelSort(@Field("deviceChannelIds") String deviceChannelIds);
}
