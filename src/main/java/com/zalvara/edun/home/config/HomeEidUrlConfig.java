/*
 * Sets the static HttpConstants.HOST to the debug apply domain when isDebug is true, and otherwise
 * leaves it untouched. It must therefore run before anything reads HOST.
 */
package com.zalvara.edun.home.config;

import com.ixlerix.eid.constants.HttpConstants;
import com.zalvara.edun.common.http.config.Url;

/**
 * Picks the host of the identity check (eID) screens: the test platform in debug, else the release
 * host that HttpConstants starts with.
 */
public class HomeEidUrlConfig {

    public static void eidUrlConfig(boolean isDebug) {
        if (isDebug) {
            HttpConstants.HOST = Url.Domain.DOMAIN_DEBUG_APPLY;
        }
    }
}
