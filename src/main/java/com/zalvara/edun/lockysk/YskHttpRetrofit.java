/*
 * Builds Retrofit clients whose base address comes from a table keyed first by debug mode, then by
 * API key, with RxJava2 call adapters and FastJson conversion. Every client shares one static
 * logging interceptor, so each call to retrofit resets the logging level for all clients built
 * before it. The nested holder class keeps one client for the lock key.
 */
package com.zalvara.edun.lockysk;

import android.text.TextUtils;

import com.zalvara.edun.common.http.config.Url;
import com.orhanobut.logger.Logger;
import com.zyr.library.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class YskHttpRetrofit {


    /**
     * Empty lines are dropped, so only non-empty log text reaches Logger at debug level.
     */
    final static HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String result) {
            if (!TextUtils.isEmpty(result)) {
                Logger.d(result);
            }
        }
    });

    /**
     * The field is built once, when this holder class is first initialised, using the debug mode
     * current at that moment.
     */
    public static class lockDjRetrofitHolder {
        public final static Retrofit retrofit = YskHttpRetrofit.retrofit(Url.HttpDebugMode.getHttpDebugMode(), YskUrl.URL_API_MAP_LOCK_DJ);
    }

    public static Retrofit retrofit(int httpDebugMode, String mapApiType) {
        String baseUrl = YskUrl.getUrlMap().get(httpDebugMode).get(mapApiType);
        if (TextUtils.isEmpty(baseUrl)) {
            // The exception is caught at once only to print a stack trace; building carries on.
            try {
                throw new Exception("url is Empty When debugMode= " + httpDebugMode + "urlKey=" + mapApiType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Body logging everywhere except mode 0
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (httpDebugMode != 0) {
            level = HttpLoggingInterceptor.Level.BODY;
        }
        // The interceptor is shared, so the last caller's mode sets logging for every client.
        logging.setLevel(level);


        // Only read and write timeouts are set, so the connect timeout keeps OkHttp's default.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).build();
        // The gateway's address is its endpoint, with no closing slash, which Retrofit needs in a
        // base address.
        return new Retrofit.Builder().baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(okHttpClient).build();

    }
}
