/*
 * Observer list response; "data" maps to a GateWayShareModel whose list holds the shared users.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 观察者列表
 */
public class GateWayShareListResp extends BaseDJHttpResponse {
    @JSONField(name = "data")
    public GateWayShareModel mShare;
}
