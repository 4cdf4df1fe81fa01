/*
 * Response to both add calls; fastjson maps its result object into mUserAddModel.
 */
package com.zalvara.edun.api.user.add;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class UserAddResp extends BaseResponse {
    @JSONField(name = "result")
    public UserAddModel mUserAddModel;
}
