/*
 * Device info payload; its flag stays false when remoteSecretSetted is absent.
 */
package com.zalvara.edun.lockdj.resp.device;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceInfoModel {
    @JSONField(name = "remoteSecretSetted")
    public boolean mRemoteSecretSetted;
}
