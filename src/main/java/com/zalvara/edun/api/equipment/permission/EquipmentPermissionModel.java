/*
 * Holds one account's access to one device, filled by fastjson from the keys named in each
 * @JSONField annotation.
 */
package com.zalvara.edun.api.equipment.permission;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class EquipmentPermissionModel implements MultiItemEntity {

    /**
     * These two constants are the values that mDevicePower takes.
     */
    public static final int DEVICE_POWER_YES = 1;
    public static final int DEVICE_POWER_NO = 0;

    @JSONField(name = "accountId")
    public int mAccountId;

    /**
     * The creation time is read as a long, while mModifyDate below is kept as a String.
     */
    @JSONField(name = "createDate")
    public long mCreateDate;

    @JSONField(name = "creater")
    public int mCreater;

    @JSONField(name = "deviceId")
    public int mDeviceId;
    /**
     * 设备权限（0无权限，1有权限）
     */
    @JSONField(name = "devicePower")
    public int mDevicePower;
    /**
     * 设备类型
     */
    @JSONField(name = "deviceType")
    public int mDeviceType;

    @JSONField(name = "headImage")
    public String mHeadImage;

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "isDelete")
    public int mIsDelete;

    @JSONField(name = "modifier")
    public String mModifier;

    @JSONField(name = "modifyDate")
    public String mModifyDate;

    @JSONField(name = "nickName")
    public String mNickName;

    @JSONField(name = "phone")
    public String mPhone;

    @JSONField(name = "type")
    public int mType;

    /**
     * Returns 0 for every instance, so all entries report the same item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
