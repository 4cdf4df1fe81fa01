/*
 * Holds a generated password string from the "password" key.
 */
package com.zalvara.edun.lockdj.resp.password;

import com.alibaba.fastjson.annotation.JSONField;

public class Password {
    @JSONField(name = "password")
    public String mPassword;
}
