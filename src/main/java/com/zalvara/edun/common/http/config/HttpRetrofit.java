/*
 * Builds Retrofit clients whose base URL is looked up by environment mode and service key in Url's
 * table. Each client also gets RxJava2 adapters, FastJson conversion, the version interceptor and
 * shared logging. Each nested holder builds one Retrofit for its key the first time it is loaded,
 * using the mode current at that moment. Url.HttpDebugMode.setHttpDebugMode must therefore run
 * before any holder is touched, and later mode changes never rebuild an existing holder.
 */
package com.zalvara.edun.common.http.config;

import android.text.TextUtils;

import com.zalvara.edun.common.http.interceptor.Version4Interceptor;
import com.orhanobut.logger.Logger;
import com.zyr.library.FastJsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpRetrofit {

    /**
     * A single logging interceptor is shared by every client built here. Blank messages are
     * dropped before they reach Logger.
     */
    static final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            if (!TextUtils.isEmpty(message)) {
                Logger.d(message);
            }
        }
    });

    /**
     * Each call builds a fresh client. The mode selects both the address column and the log level.
     */
    public static Retrofit retrofit(@Url.HttpDebugMode.debugMode int mode, String key) {
        String baseUrl = Url.getUrlMap().get(mode).get(key);
        // An empty address is only reported through a printed stack trace. Execution continues
        // into the builder with that same value.
        if (TextUtils.isEmpty(baseUrl))
            try {
                throw new Exception("url is Empty When debugMode= " + mode + "urlKey=" + key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        // Logging stays off only in release mode (0). Any other mode, for example 1, logs full
        // request and response bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        if (mode != Url.HttpDebugMode.HTTP_MODE_RELEASE) {
            level = HttpLoggingInterceptor.Level.BODY;
        }
        // Because the interceptor is shared, this also changes the level of clients built earlier,
        // so the mode of the most recent call decides logging for all of them.
        logging.setLevel(level);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Version4Interceptor is added first, so the logger sees each request after that
        // interceptor has run.
        OkHttpClient httpClient = okBuilder.retryOnConnectionFailure(true)
                .addInterceptor(new Version4Interceptor())
                .addInterceptor(logging)
                .readTimeout(HttpConfig.READ_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.WRITE_TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(httpClient).build();
    }


    //===============Retrofit Holder

    static public class homeRetrofitHolder {
        /**
         * The JVM initializes a class at most once, even when threads race. Each holder's Retrofit
         * is therefore built exactly once, on first access.
         */
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_LOCK);
    }

    static public class carsRetrofitHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_CARS);
    }

    static public class infoGroupRetrofiHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_INFO_GROUP);
    }

    static public class infoRetrofiHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_INFO);
    }

    static public class jxo2oRetrofitHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_JXO2O);
    }

    static public class groupRetrofitHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_GROUP);
    }

    static public class testApplyRetrofitHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_TEST_APPLY);
    }

    static public class applyRetrofitHolder {
        public static final Retrofit retrofit = retrofit(Url.HttpDebugMode.getHttpDebugMode(), Url.URL_API_MAP_APPLY);
    }
}
