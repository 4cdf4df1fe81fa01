/*
 * The response to adding a device: result is read as an integer device id, alongside a homeCount
 * integer.
 */
package com.zalvara.edun.api.lock;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class LockResp extends BaseResponse {

    @JSONField(name = "result")
    public int mDeviceId;

    @JSONField(name = "homeCount")
    public int mHomeCount;
}
