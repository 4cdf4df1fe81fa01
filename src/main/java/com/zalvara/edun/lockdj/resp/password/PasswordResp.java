/*
 * Password generation response; "result" maps to a Password object, null when absent.
 */
package com.zalvara.edun.lockdj.resp.password;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * @Description 生成6位数密码
 */
public class PasswordResp extends BaseResponse {
    @JSONField(name = "result")
    public Password mPassword;
}
