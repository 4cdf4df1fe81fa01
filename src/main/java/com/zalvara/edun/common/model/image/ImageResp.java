/*
 * Response adding a download URL from the "downloadUrl" JSON key.
 */
package com.zalvara.edun.common.model.image;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class ImageResp extends BaseResponse {

    @JSONField(name = "downloadUrl")
    public String mDownloadUrl;

}
