/*
 * Builds an outgoing WebSocket JSON frame. Subclasses supply getType() and value(), and request()
 * wraps that value with fixed header fields, a message id and an fcc checksum, then logs the
 * string and returns it.
 */
package com.zalvara.edun.lockdj.core.ws.req;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.utils.FCCUtils;
import com.orhanobut.logger.Logger;

public abstract class BaseWsJsonRequest implements IWsRequest {
    @Override
    public String request() {
        Long timestamp = System.currentTimeMillis();
        int t1 = (int) (timestamp / 1000);
        int t2 = (int) (timestamp % 1000);
        JSONObject jsonObject = value();
        JSONObject json = new JSONObject();
        json.put("magic", "160323");
        json.put("type",getType());
        json.put("from", 3);
        json.put("direct", 0);
        json.put("value", jsonObject);
        // msgid adds the whole seconds to the leftover milliseconds instead of joining them, so
        // 5123 ms gives 5 + 123 = 128.
        json.put("msgid",t1+t2);
        // The fcc covers only the serialized value object, not the whole frame.
        json.put("fcc", FCCUtils.getFcc(jsonObject.toJSONString()));
        String postedStr = json.toJSONString();
        Logger.json(postedStr);
        return postedStr;
    }
}
