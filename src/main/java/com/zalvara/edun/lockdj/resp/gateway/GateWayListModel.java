/*
 * Wraps the JSON "list" array as GateWayModel entries.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GateWayListModel {
    @JSONField(name = "list")
    public List<GateWayModel> mGateWayList;
}
