/*
 * Maps the response's "data" object to a DeviceInfoModel; null when "data" is absent.
 */
package com.zalvara.edun.lockdj.resp.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

public class DeviceInfoResp extends BaseDJHttpResponse {
    @JSONField(name = "data")
    public DeviceInfoModel mDeviceInfoModel;
}
