/*
 * Receives the gateway-add reply: the result and reason of the outer message, and gateway_user_id
 * from its value object.
 */
package com.zalvara.edun.lockdj.ws.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

/**
 {
 "type"              : 1 ,
 "action"            : 192 ,
 "version"           : 2 ,
 "request_no"        : 100 ,
 "result"            : 0,
 "reason"            : ""
 "value"             : {
    "gateway_user_id"   : 10000,         //网关自身的ID号，可能是网关的设备编号，或者是IP地址的数字编号
    }
 }
 */
public class AddGateWayResp {
    @JSONField(name = "reason")
    public String mReason;
    @JSONField(name = "result")
    public int mResult;
    /**
     * fastjson fills this field from the matching key; it stays 0 when the key is absent.
     */
    @JSONField(name = "gateway_user_id")
    public int mGatewayUserId;
}
