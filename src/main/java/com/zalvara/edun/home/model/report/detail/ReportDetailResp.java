/*
 * Response whose JSON "result" object is parsed into a ReportDetail.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class ReportDetailResp extends BaseResponse {

    @JSONField(name = "result")
    public ReportDetail mResult;
}
