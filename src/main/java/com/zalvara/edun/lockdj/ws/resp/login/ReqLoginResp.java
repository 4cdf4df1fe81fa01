/*
 * Maps the land flag and timestamp of the login-request reply; the result and reason shown in the
 * sample are not kept here.
 */
package com.zalvara.edun.lockdj.ws.resp.login;

import com.alibaba.fastjson.annotation.JSONField;

/**
 {
 “type”：1，
 “action”：103，
 “version”：2，
 “request_no”：100，
 “result”：0，
 “reason”：“”，
 “land_flag”：“”，
 “timestamp”：1450776654
 }
 */
public class ReqLoginResp {

    @JSONField(name = "land_flag")
    public String mLandFlag;

    @JSONField(name = "timestamp")
    public String mTimestamp;


}
