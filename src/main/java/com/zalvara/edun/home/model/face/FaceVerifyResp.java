/*
 * FaceVerifyPresenter goes ahead only when mResult is 1; a missing "result" leaves it at 0.
 */
package com.zalvara.edun.home.model.face;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * Holds the "result" of the identity card query as an int.
 */
public class FaceVerifyResp extends BaseResponse {

    @JSONField(name = "result")
    public int mResult;
}
