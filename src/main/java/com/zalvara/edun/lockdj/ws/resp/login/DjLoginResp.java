/*
 * Maps the result, reason and timestamp of the login reply; fastjson converts the numeric
 * timestamp into this String field.
 */
package com.zalvara.edun.lockdj.ws.resp.login;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * {
 * “type”：1，
 * “action”：105，
 * “version”：2，
 * “request_no”：100，
 * “result”：0，
 * “reason”：“”，
 * “timestamp”：1450776654
 * }
 */
public class DjLoginResp {
    @JSONField(name = "result")
    public int mResult;
    @JSONField(name = "reason")
    public String mReason;
    @JSONField(name = "timestamp")
    public String mTimestamp;
}
