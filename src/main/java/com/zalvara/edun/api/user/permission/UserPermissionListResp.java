/*
 * Response to both permission-list calls; fastjson maps the list array into mUsers.
 */
package com.zalvara.edun.api.user.permission;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class UserPermissionListResp extends BaseResponse {
    @JSONField(name = "list")
    public List<UserPermissionModel> mUsers;
}
