/*
 * Parses a response string into HttpResult<T> by calling parseData on an anonymous JsonConvert
 * subclass typed with HttpResult<T>.
 */
package com.zenveria.core.rx.retrofit.func;

import com.zenveria.core.rx.retrofit.HttpResult;
import com.zenveria.core.utils.json.JsonConvert;

import rx.functions.Func1;

/**
 * 用来统一处理结果
 */
public class ResultFunc<T> implements Func1<String, HttpResult<T>> {

    @Override
    public HttpResult<T> call(String response) {
        return new JsonConvert<HttpResult<T>>() {
        }.parseData(response);
    }
}
