/*
 * Caches one Retrofit per base URL in a static map that all subclass instances share. A query
 * reads the URL from the params under HttpConfig.RETROFIT_FACTORY_QUERY_URL and calls the
 * subclass's create only when no entry exists.
 */
package com.zalvara.edun.common.http.client;

import com.zalvara.edun.common.http.config.HttpConfig;

import java.util.HashMap;

import retrofit2.Retrofit;

public abstract class AbsRetrofitFactory implements IRetrofitFactory {
    public static final HashMap<String, Retrofit> mRetrofitMap = new HashMap<>();

    /**
     * After clearing, the next query for any URL builds and caches a new Retrofit.
     */
    public static void clearRetrofitMap() {
        mRetrofitMap.clear();
    }


    @Override
    public Retrofit queryRetrofitForUrl(HashMap<String, String> params) throws Exception {
        String url = params.get(HttpConfig.RETROFIT_FACTORY_QUERY_URL);
        Retrofit retrofit = mRetrofitMap.get(url);
        if (retrofit == null) {
            retrofit = create(params);
            mRetrofitMap.put(url, retrofit);
        }
        return retrofit;
    }

    synchronized protected  Retrofit create(HashMap<String, String> params) throws Exception {
        return null;
    }


}
