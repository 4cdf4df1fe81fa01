/*
 * Holds the integer codes that message results are compared against: success and operation codes,
 * an upper bound, and login failure codes.
 */
package com.zalvara.edun.lockdj.ws.resp;

public class DJCst {

    public static final int RESPONSE_SUCCESS_CODE_OK = 0;

    public static final int RESPONSE_SUCCESS_CODE_HEART = 2;

    /**
     * Shares the value 2 with the heartbeat code, so a code of 2 alone does not tell the two
     * apart.
     */
    public static final int RESPONSE_SUCCESS_CODE_DELETE = 2;

    public static final int RESPONSE_SUCCESS_CODE_ADD = 1;

    public static final int RESPONSE_SUCCESS_CODE_MODIFY = 3;

    public static final int RESPONSE_SUCCESS_CODE_REQUES = 6;

    public static final int RESPONSE_SUCCESS_CODE_OPERATE = 5;


    public static final int RESPONSE_SUCCESS_UPPER_BOUND = 100;


    public static final int LOGIN_INVALID = 999902;

    public static final int LOGIN_API_NEED_REFRESH = 422;  //api过期


}
