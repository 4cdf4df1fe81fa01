/*
 * Wraps one page of ReportListItem rows. The list stays null when the reply has no "result", so
 * check it before iterating.
 */
package com.zalvara.edun.home.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * One page of the report list, read from "result".
 */
public class ReportListResp extends BaseResponse {

    @JSONField(name = "result")
    private List<ReportListItem> mResult;

    public List<ReportListItem> getResult() {
        return mResult;
    }

    public void setResult(List<ReportListItem> result) {
        this.mResult = result;
    }
}
