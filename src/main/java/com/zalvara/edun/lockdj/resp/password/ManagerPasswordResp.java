/*
 * Manager password change response with no fields beyond those of BaseDJHttpResponse.
 */
package com.zalvara.edun.lockdj.resp.password;

import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 更改管理员密码
 */
public class ManagerPasswordResp extends BaseDJHttpResponse {

    public ManagerPasswordResp() {
    }

}
