/*
 * Reads a whole ResponseBody into a String. If reading throws IOException, the trace is printed
 * and null is passed downstream.
 */
package com.zenveria.core.rx.retrofit.func;

import java.io.IOException;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * 用来统一处理{@link ResponseBody}转化为{@link String}的过程
 */
public class StringFunc implements Func1<ResponseBody, String> {

    @Override
    public String call(ResponseBody byteData) {
        try {
            return byteData.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
