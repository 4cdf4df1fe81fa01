/*
 * One user entry: id, user name and the name of its unlock way.
 */
package com.zalvara.edun.lockdj.resp.user;

import com.alibaba.fastjson.annotation.JSONField;

public class UserModel {
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "unlockWayName")
    public String mUnlockWayName;
    @JSONField(name = "userName")
    public String mUserName;
}
