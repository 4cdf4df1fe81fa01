/*
 * Contract for getting a Retrofit from a parameter map that carries the base URL.
 */
package com.zalvara.edun.common.http.client;

import java.util.HashMap;

import retrofit2.Retrofit;

public interface IRetrofitFactory {

    Retrofit queryRetrofitForUrl(HashMap<String, String> params) throws Exception;
}
