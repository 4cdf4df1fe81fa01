/*
 * Contract for a WebSocket request: its type, its value payload and its serialized frame string.
 */
package com.zalvara.edun.lockdj.core.ws.req;

import com.alibaba.fastjson.JSONObject;

public interface IWsRequest {
    /**
     * 请求类型
     */
    int getType();

    /**
     * 请求参数值
     */
    JSONObject value();

    /**
     * 拼接请求
     */
    String request();
}
