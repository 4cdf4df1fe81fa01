/*
 * A response whose result object decodes into the shop's saved counting time window.
 */
package com.zalvara.edun.api.passenger.setting;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class PassengerTimeResp extends BaseResponse {

    @JSONField(name = "result")
    public PassengerTimeModel mPassenger;
}
