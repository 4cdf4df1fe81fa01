/*
 * Carries the accountType integer decoded from an authority lookup result.
 */
package com.zalvara.edun.api.lock.role;

import com.alibaba.fastjson.annotation.JSONField;

public class LockAuthModel {

    @JSONField(name = "accountType")
    public int mAccountType;
}
