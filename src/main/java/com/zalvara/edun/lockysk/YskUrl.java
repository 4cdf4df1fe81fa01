/*
 * Maps a debug mode and an API key to a base URL: mode 0 holds the release table and mode 1 the
 * debug table, each with a single lock entry. getUrlMap passes the whole map through
 * ServerSetting.moveRoots before returning it.
 */
package com.zalvara.edun.lockysk;

import com.zalvara.edun.common.http.config.ServerSetting;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class YskUrl {

    public static class Domain {
        /**
         * The debug and release domains hold the same address.
         */
        public static final String DOMAIN_DEBUG_LOCK_DJ = "http://lock-gateway.example/server/send";
        public static final String DOMAIN_RELEASE_LOCK_DJ = "http://lock-gateway.example/server/send";
    }


    public static final String URL_API_MAP_LOCK_DJ = "ysk_lock";


    /**
     * Keyed by debug mode; the lint suggestion to use SparseArray is suppressed.
     */
    @SuppressLint("UseSparseArrays")
    private static final HashMap<Integer, HashMap<String, String>> urlMap = new HashMap<>();

    static {
        HashMap<String, String> releaseMap = new HashMap<>();
        releaseMap.put(URL_API_MAP_LOCK_DJ, Domain.DOMAIN_RELEASE_LOCK_DJ);
        urlMap.put(0, releaseMap);

        HashMap<String, String> debugMap = new HashMap<>();
        debugMap.put(URL_API_MAP_LOCK_DJ, Domain.DOMAIN_DEBUG_LOCK_DJ);

        urlMap.put(1, debugMap);
    }


    public static HashMap<Integer, HashMap<String, String>> getUrlMap() {
        return (HashMap<Integer, HashMap<String, String>>) ServerSetting.moveRoots(urlMap);
    }
}
