package com.zenveria.core.rx.retrofit.func;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenveria.core.rx.retrofit.HttpResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.functions.Func1;

/**
 * 用来统一处理结果。T is read from the subclass that fixes it, as in new ResultFunc<Foo>() {}, as
 * JsonConvert does, so that the data is parsed as T.
 */
public class ResultFunc<T> implements Func1<String, HttpResult<T>> {

    @Override
    public HttpResult<T> call(String response) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response, TypeToken.getParameterized(HttpResult.class, type).getType());
    }
}
