/*
 * Adds three parameters to any OkGo request and returns that same request, so the call can wrap a
 * builder inline just before execute.
 */
package com.ixlerix.eid.utils.core;

import com.lzy.okgo.request.BaseRequest;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.eid.constants.KeyConstant;

/**
 * Adds the parameters every identity request carries: the identity log-in token, the app's
 * session (the screens also run inside the app, signed in there) and the time, which keeps answers
 * from being cached.
 */
public class TokenUtils {

    private static final String SESSION_ID = "sessionId";

    public static <R extends BaseRequest> R wrapTokenParams(R request) {
        // The token is "" when none is stored, because SPUtils reads unset strings that way.
        request.params(KeyConstant.NetParams.TOKEN, new SPUtils().getString(KeyConstant.SP.TOKEN));
        request.params(SESSION_ID, UserData.getSessinId());
        // Each call sends a new value.
        request.params(KeyConstant.NetParams.TIME_MILLS, String.valueOf(System.currentTimeMillis()));
        return request;
    }
}
