/*
 * Fastjson mapping of a top-level result code and reason text, using the same keys as
 * BaseValueResp.
 */
package com.zalvara.edun.lockdj.core.ws.resp;

import com.alibaba.fastjson.annotation.JSONField;

public class CommonWsDjResp {
    @JSONField(name = BaseDjResponseCst.RESPONSE_RESULT)
    public int mResult;
    @JSONField(name = BaseDjResponseCst.RESPONSE_REASON)
    public String mReason;
}
