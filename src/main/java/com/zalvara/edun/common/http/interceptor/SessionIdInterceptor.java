/*
 * OkHttp interceptor that adds UserData's session ID to each request. The ID goes in as a
 * sessionId query parameter and as a security_SESSIONID Cookie header, and the rebuilt request is
 * passed on.
 */
package com.zalvara.edun.common.http.interceptor;

import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 把SessionId添加到Url与请求头中
 */
public class SessionIdInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 添加sessionId到Url中
        HttpUrl.Builder headBuilder = request.url().newBuilder();
        String sessinId = UserData.getSessinId();
        // addQueryParameter appends, so a sessionId already in the URL stays and a second one is
        // added.
        headBuilder.addQueryParameter("sessionId", sessinId);
        // 添加sessionId到请求头中
        Headers.Builder headerBuilder = request.headers().newBuilder();
        // add keeps any existing Cookie header and adds another header line beside it.
        headerBuilder.add("Cookie",
                "security_SESSIONID=" + sessinId);
        Request.Builder builder = request.newBuilder();
        builder.url(headBuilder.build())
                .headers(headerBuilder.build());
        request = builder.build();
        return chain.proceed(request);
    }
}
