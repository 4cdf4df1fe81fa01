/*
 * Response body for listAppConfig, whose result key is mapped into a PictureResult.
 */
package com.zalvara.edun.api.custom;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class PictureResp extends BaseResponse {

    @JSONField(name = "result")
    public PictureResult pictureResult;

}
