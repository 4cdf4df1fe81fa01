/*
 * Builds the Retrofit that AbsRetrofitFactory caches for each URL. It pairs an OkHttp client, with
 * connection retry and the shared read and write timeouts, with RxJava2 call adapters and a
 * FastJson converter.
 */
package com.zalvara.edun.common.http.client;

import android.text.TextUtils;

import com.zalvara.edun.common.http.config.HttpConfig;
import com.zyr.library.FastJsonConverterFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class CommonRetrofitFactory extends AbsRetrofitFactory {

   @Override
   synchronized protected Retrofit create(HashMap<String, String> params) throws Exception {
       // Each created Retrofit gets its own client. This client has no interceptors, unlike the
       // ones HttpRetrofit builds.
       OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(HttpConfig.READ_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.WRITE_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .build();
        String url = params.get(HttpConfig.RETROFIT_FACTORY_QUERY_URL);
        // A missing or empty URL throws before any build. The parent's put is then never reached,
        // so no entry is cached for it.
        if (TextUtils.isEmpty(url)) {
            throw new Exception("baseUrl can't be empty or null ");
        }
        return new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(client).build();
    }


}
