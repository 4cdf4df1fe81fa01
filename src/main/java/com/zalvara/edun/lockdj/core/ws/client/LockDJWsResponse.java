/*
 * Routes each text reply to the callback waiting for its type. Callbacks live in one static map
 * keyed by message type, so all instances share them and only one request per type can await a
 * reply at a time. putCb registers, parseResponse32 consumes and clearDjCallbacks drops them all.
 * Every reply also passes through shared result-code handling first.
 */
package com.zalvara.edun.lockdj.core.ws.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.call.DjCallback;
import com.zalvara.edun.lockdj.core.ws.login.WsLoginRepository;
import com.zalvara.edun.utils.CustomToast;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @describe 实现骨灵盒的回文协议
 */
public class LockDJWsResponse implements ILockDJWsResponse {
    private static ConcurrentHashMap<Integer, DjCallback> callbacks = new ConcurrentHashMap<>();


    @Override
    public void clearDjCallbacks() {
        // Each entry is cleared and removed through the iterator; the final clear catches entries
        // the weakly consistent iterator missed.
        Iterator<Map.Entry<Integer, DjCallback>> iterator = callbacks.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().onClear();
            iterator.remove();
        }
        callbacks.clear();
    }

    @Override
    public void parseResponse32(String text) {
        JSONObject jsonObject = JSON.parseObject(text);
        //统一处理通用的
        handCommonValue(jsonObject);
        int type = jsonObject.getIntValue("type");
        DjCallback callback = callbacks.get(type);
        if (callback != null) {
            //清除当前callBacks 干掉
            callbacks.remove(type);
            // Removal happens before convert, so a new callback of the same type registered from
            // inside onComplete survives this dispatch.
            callback.convert(jsonObject);
            callback.onClear();
        }
    }

    @Override
    public void putCb(Integer actId, DjCallback callback) {
        // A callback still waiting for a reply of the same type is cleared, not dropped.
        DjCallback replaced = callbacks.put(actId, callback);
        if (replaced != null) {
            replaced.onClear();
        }
    }

    /**
     * 处理通用的请求结果
     *
     * @param jsonObject
     */
    private void handCommonValue(JSONObject jsonObject) {
        int result = -1;
        if (jsonObject != null) {
            JSONObject valueJsonObj = jsonObject.getJSONObject("value");
            if (valueJsonObj != null) {
                // For example, a value carrying result 999902 starts a refreshing silent login
                // and, being at least 100, also shows the top-level "reason" as a toast; a reply
                // with no value object keeps result at -1 and shows nothing.
                result = valueJsonObj.getIntValue("result");

                // apiToken 失效，重新静默登录
                if (result == 999902) {
                    Logger.e(" auto silent login starting");
                    WsLoginRepository.getInstance().autoSilentLogin(true);
                }
            }
            if (result >= 100) {
                CustomToast.showLong(jsonObject.getString("reason"));
            }
            int wsAct = jsonObject.getIntValue("type");
            // 心跳回文
            if (wsAct == 2) {
                Logger.d("heart receive ");
            }
        }
    }
}
