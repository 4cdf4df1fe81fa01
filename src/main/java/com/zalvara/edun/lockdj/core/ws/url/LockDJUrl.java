/*
 * Holds the lock service's WebSocket and HTTP base addresses for two environments. It hands them
 * out as a map keyed first by environment index, then by service key.
 */
package com.zalvara.edun.lockdj.core.ws.url;

import com.zalvara.edun.common.http.config.ServerSetting;

import android.annotation.SuppressLint;

import java.util.HashMap;

/**
 * @ClassName LockDJUrl
 * @Description lockdj ws请求服务地址
 */
public class LockDJUrl {
    public static final String URL_API_WEB_SOCKET_LOCK_DJ = "LOCK_DJ";
    public static final String URL_API_LOCK_DJ = "api_lock_dj";

    /**
     * Outer key 0 holds the release addresses and key 1 the debug ones. Each inner map is keyed by
     * URL_API_WEB_SOCKET_LOCK_DJ or URL_API_LOCK_DJ.
     */
    @SuppressLint("UseSparseArrays")
    private static final HashMap<Integer, HashMap<String, String>> urlMap = new HashMap<>();

    // 关联对应的WebSocket服务、Api请求HTTP服务地址
    static {
        HashMap<String, String> releaseUrlMap = new HashMap<>();
        releaseUrlMap.put(URL_API_WEB_SOCKET_LOCK_DJ, Domain.DOMAIN_RELEASE_DJ);
        releaseUrlMap.put(URL_API_LOCK_DJ, Domain.DOMAIN_API_RELEASE_DJ);
        HashMap<String, String> debugUrlMap = new HashMap<>();
        debugUrlMap.put(URL_API_WEB_SOCKET_LOCK_DJ, Domain.DOMAIN_DEBUG_DJ);
        debugUrlMap.put(URL_API_LOCK_DJ, Domain.DOMAIN_API_DEBUG_DJ);
        urlMap.put(0, releaseUrlMap);
        urlMap.put(1, debugUrlMap);
    }

    /**
     * Passes the map through ServerSetting.moveRoots and casts the result back to the nested
     * HashMap type, so that call's return value must keep that shape.
     */
    public static HashMap<Integer, HashMap<String, String>> getUrlMap() {
        return (HashMap<Integer, HashMap<String, String>>) ServerSetting.moveRoots(urlMap);
    }

    public static class Domain {
        //电锁ws地址
        public static final String DOMAIN_RELEASE_DJ = "wss://devchat.lockvendor.example:7799";
        public static final String DOMAIN_DEBUG_DJ = "wss://appcon.lockvendor.example:7799";
        //电锁http域名
        public static final String DOMAIN_API_RELEASE_DJ = "https://devchat.lockvendor.example/";
        public static final String DOMAIN_API_DEBUG_DJ = "https://appcon.lockvendor.example/";
    }

}
