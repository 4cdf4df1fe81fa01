/*
 * Device password save response with nothing beyond BaseResponse's fields.
 */
package com.zalvara.edun.lockdj.resp.secret.save;

import com.zalvara.edun.common.model.BaseResponse;

/**
 * @Description 保存设备密码
 */
public class SetLockSecretResp extends BaseResponse {

    public SetLockSecretResp() {
    }

}
