package com.zalvara.edun.more.api;

import com.zalvara.edun.more.model.finder.FinderResp;
import com.zalvara.edun.more.model.finder.SecurityResp;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * 发现接口
 */

public interface FinderAPI {

    /**
     * 特色功能与安全中心请求
     */
    @POST("app/discover/item/{version}/list.do")
    Flowable<FinderResp> discover();

    /**
     * 安全资讯请求
     */
    @POST("app/infomation/{version}/listDiscoverInfo.do")
    Flowable<SecurityResp> discoverNews();
}
