/*
 * Shared network timeouts in seconds, and the params key under which factories look up the base
 * URL.
 */
package com.zalvara.edun.common.http.config;

public class HttpConfig {

    public static final int READ_TIME_OUT_SECONDS = 20;
    public static final int WRITE_TIME_OUT_SECONDS = 20;

    public static final String RETROFIT_FACTORY_QUERY_URL = "url";
}
