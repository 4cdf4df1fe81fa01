/*
 * Password list response; "data" maps to a SecretKeyData whose list holds the SecretKey entries.
 */
package com.zalvara.edun.lockdj.resp.secret.list;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 密码列表
 */
public class SecretKeyResp extends BaseDJHttpResponse {
    @JSONField(name = "data")
    public SecretKeyData mSecretKeyData;
}
