/*
 * Looks up the URL provider through ARouter on every call and returns its unlock record address.
 */
package com.renrivio.zalvara.lock.dj.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.home.url.IAuthUrlProvider;

/**
 * Web pages of the DJ lock; the caller appends the query string.
 */
public class DjWebUrl {

    /**
     * The unlock record page of the lock pages (home/lock/dist/).
     */
    public static String getLockHistory() {
        // The provider is fetched again on each call rather than cached, and the route must yield
        // an IAuthUrlProvider for the cast.
        IAuthUrlProvider provider = (IAuthUrlProvider) ARouter.getInstance().build("/home/provider/url").navigation();
        return provider.provideUnlockRecord();
    }
}
