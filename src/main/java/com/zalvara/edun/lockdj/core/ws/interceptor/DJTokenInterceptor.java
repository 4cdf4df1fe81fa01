/*
 * Adds a "Token-JWT" header to every request of the client it is installed on, the socket
 * handshake included. The header is the "jwt" prefix followed by the API token of the in-memory
 * account.
 */
package com.zalvara.edun.lockdj.core.ws.interceptor;

import com.zalvara.edun.lockdj.core.login.DjAccountRepository;
import com.zalvara.edun.lockdj.resp.djaccount.DjAccountResp;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 骨灵盒的token的拦截器
 */
public class DJTokenInterceptor implements Interceptor {

    private static String getApiToken() {
        DjAccountResp accountResp = (DjAccountResp) DjAccountRepository.getRepository().getMemory();
        // Without a cached account or account detail, the header carries only the prefix.
        if (accountResp != null && accountResp.mDjAccount != null) {
            return accountResp.mDjAccount.mApiToken;
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //对请求进行处理
        Request request = chain.request();
        Headers.Builder headBuilder = request.headers().newBuilder();
        // add keeps any existing header of the same name rather than replacing it.
        headBuilder.add("Token-JWT", "jwt" + getApiToken());
        Request.Builder builder = request.newBuilder();
        builder.headers(headBuilder.build());
        return chain.proceed(builder.build());
    }
}
