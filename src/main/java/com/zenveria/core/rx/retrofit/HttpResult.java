/*
 * Envelope whose JSON "root" object maps to the response field.
 */
package com.zenveria.core.rx.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * 数据返回处理基类
 */
public class HttpResult<T> {

    @SerializedName("root")
    public ResponseResult<T> response;

}
