/*
 * One static helper; it keeps no state.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果等文本的小工具。
 */
public class BaseHelper {

    /** 把 JSON 文本转为 JSONObject；不是 JSON 时得到空对象 */
    public static JSONObject string2JSON(String str) {
        // The NullPointerException catch covers a null str, so callers always get a JSONObject,
        // never null.
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
