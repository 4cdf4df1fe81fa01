/*
 * A generic holder that Gson fills from a reply's code and obj fields.
 */
package com.ixlerix.eid.utils.okgo;

/**
 * A server reply whose payload is in "obj"; code 0 means success.
 */
public class LzyResponse<T> {

    public int code;

    public T obj;
}
