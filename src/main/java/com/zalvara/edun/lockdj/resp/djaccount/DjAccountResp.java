/*
 * Maps the base response's "result" object to a DjAccountModel, null when absent.
 */
package com.zalvara.edun.lockdj.resp.djaccount;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class DjAccountResp extends BaseResponse {
    @JSONField(name = "result")
    public DjAccountModel mDjAccount;
}
