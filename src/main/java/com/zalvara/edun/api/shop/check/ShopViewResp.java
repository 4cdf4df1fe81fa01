/*
 * fastjson maps the result key onto mResult, and the base response fields come from BaseResponse.
 */
package com.zalvara.edun.api.shop.check;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * The shop scene view, read from "result".
 */
public class ShopViewResp extends BaseResponse {

    @JSONField(name = "result")
    public ShopViewModel mResult;
}
