/*
 * Extends BaseResponse with the login result: server address and port, a file URL, the default
 * shop, a first-login flag and the LoginAccount.
 */
package com.zalvara.edun.user.model;

import com.zalvara.edun.common.model.BaseResponse;

public class LoginResp extends BaseResponse {

    private String initIp;
    private int code;
    private String qiniuUrl;
    private int logId;
    private String defShopId;
    private LoginAccount account;
    private int customerType;
    private int initPort;
    private int isFirst;


}
