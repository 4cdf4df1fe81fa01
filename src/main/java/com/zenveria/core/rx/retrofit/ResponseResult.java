/*
 * Plain holder for the result, errorCode and msg strings plus typed data.
 */
package com.zenveria.core.rx.retrofit;

/**
 * 结果根节点
 */
public class ResponseResult<T> {
    public String result;
    public String errorCode;
    public String msg;
    public T data;
}
