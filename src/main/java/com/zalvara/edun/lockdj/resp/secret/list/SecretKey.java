/*
 * One password entry: device code, name, id, level as a string, the adminId flag, and effective
 * and hint as ints; absent numeric keys read zero.
 */
package com.zalvara.edun.lockdj.resp.secret.list;

import com.alibaba.fastjson.annotation.JSONField;

public class SecretKey {
    @JSONField(name = "devCode")
    public String mDevCode;
    @JSONField(name = "effective")
    public int mEffective;
    @JSONField(name = "adminId")
    public boolean mAdminId;
    @JSONField(name = "level")
    public String mLevel;
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "hint")
    public int mHint;
}
