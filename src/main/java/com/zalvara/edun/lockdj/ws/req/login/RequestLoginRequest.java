/*
 * Builds the type-100 message that asks to log in, carrying nothing but the account.
 */
package com.zalvara.edun.lockdj.ws.req.login;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

/**
 * "value": {
 * "land": ""
 * }
 */
public class RequestLoginRequest extends BaseWsJsonRequest implements IRequestLoginRequest {

    private String mAccount;

    @Override
    public JSONObject value() {
        JSONObject object = new JSONObject();
        // The account goes out under the key land, not under account as in the other requests.
        object.put("land", mAccount);
        return object;
    }

    @Override
    public RequestLoginRequest account(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public int getType() {
        return 100;
    }
}
