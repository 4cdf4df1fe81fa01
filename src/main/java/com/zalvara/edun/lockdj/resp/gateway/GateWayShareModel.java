/*
 * Wraps the "list" array as GateWayShareUser entries, one per shared user.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GateWayShareModel {
    @JSONField(name = "list")
    public List<GateWayShareUser> mShareUsers;
}
