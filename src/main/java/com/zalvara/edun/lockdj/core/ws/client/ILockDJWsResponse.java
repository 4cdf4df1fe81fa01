package com.zalvara.edun.lockdj.core.ws.client;

import com.zalvara.edun.lockdj.core.ws.call.DjCallback;

/**
 * @describe 骨灵盒的回文协议
 */
public interface ILockDJWsResponse {
    /**
     * Called when the connection stops, so pending callbacks are dropped and never completed.
     */
    void clearDjCallbacks();

    /**
     * 解析json为32协议对象，并根据类别，分发给callback，处理回文
     *
     * @param json
     */
    void parseResponse32(String json);

    /**
     * 添加一个callback
     *
     * @param actId
     * @param djCallback
     */
    void putCb(Integer actId, DjCallback djCallback);
}
