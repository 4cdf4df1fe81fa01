/*
 * Integer codes 1 through 6 that name kinds of success: add, delete, modify, query, operate and
 * request.
 */
package com.zalvara.edun.lockdj.core.http;

/**
 * @Description: 响应结果

 */

public class DjResponseResultCst {

    public static final int RESPONSE_RESULT_ADD_SUCCESS = 1;

    public static final int RESPONSE_RESULT_DEL_SUCCESS = 2;

    public static final int RESPONSE_RESULT_MODIFY_SUCCESS = 3;

    public static final int RESPONSE_RESULT_QUERY_SUCCESS = 4;

    public static final int RESPONSE_RESULT_OPERATE_SUCCESS = 5;

    public static final int RESPONSE_RESULT_REQUES_SUCCESS = 6;

}
