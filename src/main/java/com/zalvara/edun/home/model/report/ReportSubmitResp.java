/*
 * Submission response whose JSON "result" value is read into one int field.
 */
package com.zalvara.edun.home.model.report;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class ReportSubmitResp extends BaseResponse {

    @JSONField(name = "result")
    public int mResult;
}
