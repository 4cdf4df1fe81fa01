/*
 * Builds the heartbeat message: type 2 with an empty value object, because the heartbeat carries
 * no fields of its own.
 */
package com.zalvara.edun.lockdj.ws.req.heart;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

public class DjHeartRequest extends BaseWsJsonRequest  {

    @Override
    public JSONObject value() {
        return new JSONObject();
    }

    @Override
    public int getType() {
        return 2;
    }
}
