/*
 * fastjson fills mToken from the reply's "token" field, next to the code and error that
 * BaseResponse carries.
 */
package com.dorlelor.edun.qiniu.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * The upload token for Qiniu, read from "token".
 */
public class QiNiuTokenResp extends BaseResponse {

    /**
     * JSONField names the JSON key, since the field's own name carries the m prefix.
     */
    @JSONField(name = "token")
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
