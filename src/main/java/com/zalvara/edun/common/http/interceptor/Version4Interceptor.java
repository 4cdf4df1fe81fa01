/*
 * Adds the session ID to the query and the Cookie header like SessionIdInterceptor. It also
 * replaces a path segment written as the literal "{version}" with v4.0 and adds version=v4.0 to
 * the query. Requests without that segment get only the session ID.
 */
package com.zalvara.edun.common.http.interceptor;

import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Version4Interceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 根据规则修改Url
        HttpUrl.Builder headBuilder = request.url().newBuilder();
        String sessinId = UserData.getSessinId();
        headBuilder.addQueryParameter("sessionId", sessinId);
        // Encoded segments are compared because braces arrive percent-encoded. For example,
        // /api/%7Bversion%7D/user becomes /api/v4.0/user with sessionId and version=v4.0 in the
        // query. The break limits replacement to the first placeholder.
        List<String> segs = request.url().encodedPathSegments();
        for (int i = 0; i < segs.size(); i++) {
            if (segs.get(i).equals("%7Bversion%7D")) {
                headBuilder.setPathSegment(i, "v4.0");
                headBuilder.addQueryParameter("version", "v4.0");
                break;
            }
        }
        // 添加sessionId到请求头中
        Headers.Builder headerBuilder = request.headers().newBuilder();
        headerBuilder.add("Cookie",
                "security_SESSIONID=" + sessinId);
        Request.Builder builder = request.newBuilder();
        builder.url(headBuilder.build())
                .headers(headerBuilder.build());
        request = builder.build();
        return chain.proceed(request);
    }
}
