/*
 * Gateway query response; its "result" object becomes a GateQueryModel, or null when absent.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * @Description 网关查询
 */
public class GateQueryResp extends BaseResponse {
    @JSONField(name = "result")
    public GateQueryModel mGateQuery;
}
