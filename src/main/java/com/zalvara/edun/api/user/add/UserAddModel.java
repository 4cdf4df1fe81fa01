/*
 * Holds the result of an add-user call, the mapped hHomeAccountId value.
 */
package com.zalvara.edun.api.user.add;

import com.alibaba.fastjson.annotation.JSONField;

public class UserAddModel {
    @JSONField(name = "hHomeAccountId")
    public int mHHomeAccountId;
}
