package com.ixlerix.eid.utils.okgo;

/**
 * A reply that carries only code and error; the same shape as the bean of that name.
 */
public class SimpleResponse extends com.ixlerix.eid.bean.SimpleResponse {
}
