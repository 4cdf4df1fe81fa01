/*
 * mResult is null when the reply lacks "result", and an empty list when the array is empty.
 */
package com.zalvara.edun.home.model.address;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * The child regions of one parent region, read from "result".
 */
public class AddressResp extends BaseResponse {

    @JSONField(name = "result")
    public List<Address> mResult;
}
