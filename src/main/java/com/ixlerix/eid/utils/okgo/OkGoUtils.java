/*
 * Replaces the OkHttp client of OkGo's shared instance with one that stops after 60 seconds of
 * connecting, reading or writing, each timed on its own.
 */
package com.ixlerix.eid.utils.okgo;

import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up the one OkGo client of the identity screens.
 */
public class OkGoUtils {

    private static final long TIMEOUT_SECONDS = 60;

    public static void initOkgo() {
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build());
    }
}
