/*
 * Builds Retrofit clients for the DJ API, taking the base URL from LockDJUrl's map by debug-mode
 * type and URL key. Each call makes a new OkHttpClient with a disk cache, the DJ token
 * interceptor, a shared logging interceptor and 20-second read and write timeouts. Each client
 * also gets an RxJava2 call adapter and a fastjson converter. DJRetrofitHolder keeps one shared
 * instance for the "api_lock_dj" key and builds it when the holder class is first used.
 */
package com.zalvara.edun.lockdj.core.http;

import android.text.TextUtils;

import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.lockdj.core.ws.interceptor.DJTokenInterceptor;
import com.zalvara.edun.lockdj.core.ws.url.LockDJUrl;
import com.zalvara.edun.utils.Utils;
import com.orhanobut.logger.Logger;
import com.zyr.library.FastJsonConverterFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @Description: 锁档机的http请求
 */

public class DjHttpRetrofit {

    /**
     * There is a single interceptor for all clients, so the level set in retrofit() also changes
     * logging for clients built earlier.
     */
    static final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

        @Override
        public void log(String message) {
            if (!TextUtils.isEmpty(message)){
                Logger.d(message);
            }
        }
    });

    public static Retrofit retrofit(int type, String tag){
        HashMap<String, String> map = LockDJUrl.getUrlMap().get(type);
        String apiUrl = map.get(tag);
        // An empty URL only prints a stack trace; the build still goes on.
        if (TextUtils.isEmpty(apiUrl)){
           try{
               throw new Exception("url is Empty When debugMode= "+type+"urlKey="+tag);
           }catch (Exception e){
               e.printStackTrace();
           }
        }
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        // Type 0 turns logging off; any other type logs full request and response bodies.
        if (type!=0){
            level = HttpLoggingInterceptor.Level.BODY;
        }
        logging.setLevel(level);
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .cache(new Cache(Utils.getApp().getCacheDir(),1024*1024*10))
                .addInterceptor(new DJTokenInterceptor())
                .addInterceptor(logging)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .build();
       return new Retrofit.Builder()
                .baseUrl(apiUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(client)
                .build();

    }

    public static class DJRetrofitHolder {
        /**
         * Holder-class idiom: class initialisation runs once, so all callers share this instance.
         */
        public static final Retrofit retrofit = DjHttpRetrofit.retrofit(Url.HttpDebugMode.getHttpDebugMode(), "api_lock_dj");
    }

}
