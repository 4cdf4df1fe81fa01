/*
 * Pulls the value object out of a socket response and maps it with fastjson onto whatever type the
 * caller passes.
 */
package com.zalvara.edun.lockdj.ws.resp.convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

public class DjValueToPoJo {

    public static <T> T convert(JSONObject wsRespObj, Type type) {
        T response;
        JSONObject object = wsRespObj.getJSONObject("value");
        // With no value key the result is null rather than an empty instance, so callers must
        // check for null.
        if (object != null) {
            // Writing the object back to text lets parseObject take any Type, including a generic
            // one, and apply the target's JSONField names.
            String json = object.toJSONString();
            response = JSON.parseObject(json, type);
        } else {
            response = null;
        }
        return response;
    }


}
