/*
 * Response carrying a single int taken from the JSON "result" key.
 */
package com.zalvara.edun.home.model.report;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class ReportQueryResp extends BaseResponse {

    @JSONField(name = "result")
    public int mResult;
}
