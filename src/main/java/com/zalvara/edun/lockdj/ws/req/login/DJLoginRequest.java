/*
 * Builds the login message of type 1 from an account, an API token and a land flag. value() reads
 * all three, so every setter should be called before the payload is built. The token is sent with
 * a fixed prefix, and the land flag is used only as the signing key and is never sent itself.
 */
package com.zalvara.edun.lockdj.ws.req.login;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;
import com.zalvara.edun.utils.EncryptUtils;

/**
 * Login message; "key" is the HMAC-MD5 of the prefixed token keyed with the land flag.
 */
public class DJLoginRequest extends BaseWsJsonRequest implements IDJLoginRequest {


    private String mAccount;

    private String mApiToken;

    private String mLandFlag;

    @Override
    public JSONObject value() {
        JSONObject object = new JSONObject();
        object.put("account", mAccount);
        // The same prefixed string is sent here and used as the HMAC input on the next line, so
        // the prefix must match in both places for the key to correspond to the sent token.
        object.put("token", "jwt" + mApiToken);
        object.put("key", EncryptUtils.encryptHmacMD5ToString("jwt" + mApiToken, mLandFlag));
        // The language is fixed to zh; no setter changes it.
        object.put("language", "zh");
        return object;
    }


    @Override
    public DJLoginRequest account(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public DJLoginRequest apiToken(String apiToken) {
        mApiToken = apiToken;
        return this;
    }

    @Override
    public DJLoginRequest landFlag(String landFlag) {
        mLandFlag = landFlag;
        return this;
    }

    @Override
    public int getType() {
        return 1;
    }
}
