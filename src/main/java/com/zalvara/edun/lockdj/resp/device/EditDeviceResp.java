package com.zalvara.edun.lockdj.resp.device;

import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 编辑设备资料
 */
public class EditDeviceResp extends BaseDJHttpResponse {
}
