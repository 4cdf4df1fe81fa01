/*
 * One lock entry from a JSON lock list, a plain fastjson target with no parceling. Each field
 * takes the value under the key named in its annotation, several of which are lower-case or
 * spelled differently from the field, so a field can be renamed freely but its key must keep
 * matching the JSON.
 */
package com.zalvara.edun.home.model.lock.list;

import com.alibaba.fastjson.annotation.JSONField;

public class LockModel {

    public LockModel() {
    }

    @JSONField(name = "createdate")
    public long mCreateDate;

    @JSONField(name = "creater")
    public String mCreater;

    @JSONField(name = "deviceType")
    public int mDeviceType;

    @JSONField(name = "electricQuantity")
    public String mElectricQuantity;

    /**
     * The home id is held as a String here, while the other home ids in this package are ints.
     */
    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name ="id")
    public int mId;

    @JSONField(name = "isdelete")
    public int mIsDelete;

    @JSONField(name = "lockGateway")
    public long mLockGateWay;

    @JSONField(name = "lockId")
    public int mLockId;

    @JSONField(name = "lockName")
    public String mLockName;

    @JSONField(name = "lockType")
    public int mLockType;

    @JSONField(name = "modifier")
    public String mModifier;

    @JSONField(name = "modifydate")
    public String mModifyDate;
}
