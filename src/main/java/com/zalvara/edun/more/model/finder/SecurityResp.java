/*
 * Carries the security-news articles from a response's "result" key, in addition to the fields of
 * BaseResponse.
 */
package com.zalvara.edun.more.model.finder;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class SecurityResp extends BaseResponse {

    @JSONField(name = "result")
    public List<SecurityModel> mSecurityNews;

}
