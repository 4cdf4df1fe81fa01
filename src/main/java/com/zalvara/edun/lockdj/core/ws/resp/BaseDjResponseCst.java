/*
 * Key names shared by the fastjson-mapped response classes for their type, value, result and
 * reason fields.
 */
package com.zalvara.edun.lockdj.core.ws.resp;

public class BaseDjResponseCst {
    public static final String RESPONSE_TYPE = "type";
    public static final String RESPONSE_VALUE = "value";
    public static final String RESPONSE_RESULT = "result";
    public static final String RESPONSE_REASON = "reason";
}
