/*
 * User management response; "data" maps to a UserDataModel holding the user list.
 */
package com.zalvara.edun.lockdj.resp.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.lockdj.core.http.BaseDJHttpResponse;

public class UserManagerResp extends BaseDJHttpResponse {
    @JSONField(name = "data")
    public UserDataModel mUserDataModel;
}
