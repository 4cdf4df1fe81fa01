/*
 * Holds the add-lock reply, adding the device status id given by the gateway to the fields
 * inherited from CommonWsDjResp.
 */
package com.zalvara.edun.lockdj.ws.resp.lock;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.ws.resp.CommonWsDjResp;

/**
 {
 "type"              : 1 ,
 "action"            : 193 ,
 "version"           : 2 ,
 "request_no"        : 100 ,
 "result"            : 0,
 "reason"            : ""
 "value"             : {
    "gateway_user_id"   : 10000,         //网关自身的ID号，可能是网关的设备编号，或者是IP地址的数字编号
    "device_status_id"  : 1 ,           //设备的状态ID号，网关给的
    }
 }
 */
public class AddDjLockResp extends CommonWsDjResp {

    /**
     * Zero when the reply lacks the key, because int fields default to 0.
     */
    @JSONField(name = "device_status_id")
    public int mDeviceStatusId;


}
