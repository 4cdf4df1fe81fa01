/*
 * Retrofit interface whose GET calls take a full URL through @Url. download adds @Streaming, so
 * the body is not buffered whole before delivery.
 */
package com.zenveria.core.rx.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonService {

    String BASE_URL="http://www.example.com/";

    /**
     * 下载字符串
     *
     * @param path 路径
     * @return 响应体
     */
    @GET
    Observable<ResponseBody> loadString(@Url String path);

    /**
     * 下载文件
     *
     * @param path 路径
     * @return 响应体
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String path);
}
