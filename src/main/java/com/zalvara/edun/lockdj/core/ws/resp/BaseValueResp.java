/*
 * Fastjson mapping of the "result" code and "reason" text inside a response's value object.
 */
package com.zalvara.edun.lockdj.core.ws.resp;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseValueResp {
    @JSONField(name = BaseDjResponseCst.RESPONSE_RESULT)
    public int mResult;
    @JSONField(name = BaseDjResponseCst.RESPONSE_REASON)
    public String mReason;
}
