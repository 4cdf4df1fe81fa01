/*
 * Remote password setting response adding nothing to BaseDJHttpResponse's own fields.
 */
package com.zalvara.edun.lockdj.resp.secret;

import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 设置远程密码
 */
public class SystemSecretResp extends BaseDJHttpResponse {

    public SystemSecretResp() {
    }

}
