/*
 * Lock status result with device status, system secret and gateway user ids; absent keys read
 * zero.
 */
package com.zalvara.edun.lockdj.resp.lock;

import com.alibaba.fastjson.annotation.JSONField;

public class QueryLockModel {
    @JSONField(name = "deviceStatusId")
    public int mDeviceStatusId;
    @JSONField(name = "systemSecretId")
    public int mSystemSecretId;
    @JSONField(name = "gatewayUserId")
    public int mGateWayUserId;

}
