/*
 * Gateway administrator list response; "data" holds a GateWayListModel whose list carries the
 * entries.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 网关管理员列表
 */
public class GateWayListResp extends BaseDJHttpResponse {
    @JSONField(name = "data")
    public GateWayListModel mWayData;
}
