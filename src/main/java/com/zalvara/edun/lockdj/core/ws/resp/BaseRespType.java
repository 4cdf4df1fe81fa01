/*
 * Fastjson mapping of a response's "type" key and its nested "value" object, which carries result
 * and reason.
 */
package com.zalvara.edun.lockdj.core.ws.resp;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseRespType {
    @JSONField(name = BaseDjResponseCst.RESPONSE_TYPE)
    public int mType;
    @JSONField(name = BaseDjResponseCst.RESPONSE_VALUE)
    public BaseValueResp mValue;
}
