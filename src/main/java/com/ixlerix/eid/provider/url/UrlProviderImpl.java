/*
 * Builds the identity-share page URL by appending fixed paths to the info-web base URL, which
 * comes from the provider registered at "/common/provider/url".
 */
package com.ixlerix.eid.provider.url;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.http.config.provider.url.IHttpUrlProvider;

@SuppressWarnings("unused")
@Route(path = "/eid/provide/url")
public class UrlProviderImpl implements UrlProvider {

    private static final String AUTH_HOST;

    static {
        // The base is computed once, when the class first loads, so later changes to the
        // provider's URL are not seen.
        AUTH_HOST = getAutInfoWebUrl();
    }

    private static String getAutInfoWebUrl() {
        IHttpUrlProvider urlProvider = (IHttpUrlProvider) ARouter.getInstance().build("/common/provider/url").navigation();
        return urlProvider.provideInfoWebUrl() + "home/lock/dist/";
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public String provideIdentityShare() {
        // Plain concatenation adds no separator: for a base B/ the result is
        // B/home/lock/dist/identity-share.html.
        return AUTH_HOST + "identity-share.html";
    }
}
