/*
 * Response code constants; only the success value 0 is defined.
 */
package com.zalvara.edun.common.http.config;

public class ResponseCst {
    /**
     * 正常响应的code
     */
    public static final int RESPONSE_OK = 0;


}
