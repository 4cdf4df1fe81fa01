/*
 * A response whose result object decodes into a single LockAuthModel holding the account type.
 */
package com.zalvara.edun.api.lock.role;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class LockAuthResp extends BaseResponse {

    @JSONField(name = "result")
    public LockAuthModel mLockAuth;
}
