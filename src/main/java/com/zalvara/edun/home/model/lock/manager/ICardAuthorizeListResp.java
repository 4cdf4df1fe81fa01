/*
 * Response holding the JSON "result" array as an untyped List; casting elements is left to
 * callers.
 */
package com.zalvara.edun.home.model.lock.manager;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class ICardAuthorizeListResp extends BaseResponse {

    @JSONField(name = "result")
    public List mAuthList;
}
