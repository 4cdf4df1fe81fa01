/*
 * Resolves service URLs for the current debug mode: each method takes that mode's map from Url and
 * returns the value under one key. It returns null if the key is absent, and throws
 * NullPointerException if the mode has no map.
 */
package com.zalvara.edun.common.http.config.provider.url;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvara.edun.common.http.config.Url;

import java.util.HashMap;

@Route(path = "/common/provider/url")
public class HttpUrlProvider implements IHttpUrlProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public String provideApplyUrl() {
        HashMap<String, String> hashMap = Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode());
        return hashMap.get("lock");
    }

    @Override
    public String provideInfoWebUrl() {
        HashMap<String, String> hashMap = Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode());
        return hashMap.get("web_info");
    }
}
