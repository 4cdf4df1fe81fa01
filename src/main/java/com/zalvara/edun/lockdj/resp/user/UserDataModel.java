/*
 * Wraps the JSON "list" array as UserModel entries for user data.
 */
package com.zalvara.edun.lockdj.resp.user;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * @Description 用户名相关
 */
public class UserDataModel {
    @JSONField(name = "list")
    public List<UserModel> mUserList;
}
