/*
 * Turns a socket reply into a typed object for one pending request: convert parses the reply's
 * "value" object with the type given at construction and hands the result to onComplete.
 */
package com.zalvara.edun.lockdj.core.ws.call;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

/**
 * @describe 骨灵盒的 Callback，用来作为回调
 */
public abstract class DjCallback<T> {
    private Type mResponseType;

    protected DjCallback(Type mTypeToken) {
        this.mResponseType = mTypeToken;
    }

    /**
     * 在此方法中，根据返回的json串，转换成需要的对象
     *
     * @param jsonObject
     */
    @SuppressWarnings("all")
    public void convert(JSONObject jsonObject) {
        JSONObject value = jsonObject.getJSONObject("value");
        // A reply without a "value" object reaches onComplete as null rather than failing.
        final T data = (T) (value != null ? JSON.parseObject(value.toJSONString(), mResponseType) : null);
        onComplete(data);
    }

    /**
     * 在此方法中，得到需要的对象
     *
     * @param data
     */
    public abstract void onComplete(T data);

    public void onClear() {
        mResponseType = null;
    }

}
