/*
 * Turns a JSON string into T with Gson. When setDataName is given a name, it first takes that
 * field of the outer object as the body.
 */
package com.zenveria.core.utils.json;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConvert<T> extends AbsConvert<T> {
    private String mDataName = null;

    @SuppressWarnings("unchecked")
    @Override
    public T parseData(String response) {
        T result = null;
        try {
            // T is read from the runtime class's generic superclass, so it is only concrete when a
            // subclass fixes it, as in new JsonConvert<Foo>(){}.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Gson gs = new Gson();
            if (!TextUtils.isEmpty(mDataName)) {
                JSONObject obj = new JSONObject(response);
                // getString throws on a missing field; that JSONException is caught and null is
                // returned. Gson's own parse errors are not caught here.
                String body = obj.getString(mDataName);
                result = gs.fromJson(body, type);
            } else {
                result = gs.fromJson(response, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setDataName(String dataName) {
        this.mDataName = dataName;
    }

}
