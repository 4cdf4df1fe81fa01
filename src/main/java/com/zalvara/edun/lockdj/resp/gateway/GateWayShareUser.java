/*
 * Shared user entry carrying only its id; an absent id reads zero.
 */
package com.zalvara.edun.lockdj.resp.gateway;

import com.alibaba.fastjson.annotation.JSONField;

public class GateWayShareUser {
    @JSONField(name = "id")
    public int mId;
}
