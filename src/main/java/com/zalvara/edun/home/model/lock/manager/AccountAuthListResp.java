/*
 * Response whose JSON "result" array lands in a raw List, so callers must cast each element.
 */
package com.zalvara.edun.home.model.lock.manager;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class AccountAuthListResp extends BaseResponse {

    @JSONField(name = "result")
    public List mAuthList;
}
