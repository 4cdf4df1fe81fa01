/*
 * Holds one user entry from a permission list, mapped by fastjson from either the home or the shop
 * reply. Its alternate names let a single field take whichever key that reply uses.
 */
package com.zalvara.edun.api.user.permission;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class UserPermissionModel implements MultiItemEntity {

    @JSONField(name = "accountId")
    public int mAccountId;
    @JSONField(name = "accountShopId")
    public int mAccountShopId;
    /**
     * Read from accountType or type, matching the key names the home and shop edit calls send.
     */
    @JSONField(alternateNames = {"accountType", "type"})
    public int mAccountType;
    @JSONField(name = "currentAccountId")
    public int mCurrentAccountId;
    @JSONField(name = "creater")
    public String mCreater;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "isDelete")
    public boolean mIsDelete;
    @JSONField(name = "headImage")
    public String mHeadImage;

    @JSONField(name = "homeName")
    public String mHomeName;
    @JSONField(name = "isDefault")
    public int isDefault;
    @JSONField(name = "startTime")
    public String mStartTime;
    @JSONField(name = "endTime")
    public String mEndTime;
    @JSONField(name = "authorizationState")
    public int mAuthorizationState;
    @JSONField(name = "deviceId")
    public int mDeviceId;
    @JSONField(name = "deviceType")
    public int mDeviceType;

    //自定义字段
    @JSONField(alternateNames = {"name", "nickName"})
    public String mName;
    @JSONField(name = "phone")
    public String mPhone;
    /**
     * Read from shopId or homeId, so one field carries the scene id of either list.
     */
    @JSONField(alternateNames = {"shopId", "homeId"})
    public int mSceneId;

    /**
     * Every entry reports the same item type, 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
