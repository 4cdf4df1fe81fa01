/*
 * Remote password change response; it declares no fields beyond BaseDJHttpResponse's.
 */
package com.zalvara.edun.lockdj.resp.secret.modify;

import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

/**
 * @Description 修改远程密码
 */
public class ModifySystemSecretResp extends BaseDJHttpResponse {

    public ModifySystemSecretResp() {
    }

}
