/*
 * The count is a primitive int, so it reads 0 when "result" is missing.
 */
package com.zalvara.edun.home.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * Holds the "result" of the new report count query as an int.
 */
public class ReportNewResp extends BaseResponse {

    @JSONField(name = "result")
    public int mResult;
}
