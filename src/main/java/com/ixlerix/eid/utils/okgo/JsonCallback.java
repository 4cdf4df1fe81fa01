/*
 * Finds T at run time from the generic superclass of the concrete callback class. It therefore
 * works only when subclassed with T written out; otherwise the cast to ParameterizedType fails.
 */
package com.ixlerix.eid.utils.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the response body with Gson into the type given to the anonymous subclass, e.g.
 * {@code new JsonCallback<LzyResponse<X>>() {...}}; the caller checks the code itself.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = new Gson().fromJson(response.body().charStream(), type);
        // fromJson returns null for an empty body, and that becomes an error for the callback.
        if (data == null) {
            throw new IllegalStateException("empty response");
        }
        return data;
    }
}
