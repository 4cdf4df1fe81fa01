// Stand-in for the vendor account SDK (com.zenveria.core.rx.retrofit.exception): turns a request's failure into one with a readable message.
package com.zenveria.core.rx.retrofit.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionEngine {
    public static Throwable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new Exception("网络错误(" + ((HttpException) e).code() + ")", e);
        }
        if (e instanceof JsonParseException) {
            return new Exception("数据解析错误", e);
        }
        if (e instanceof IOException) {
            return new Exception("连接失败", e);
        }
        return e;
    }
}
