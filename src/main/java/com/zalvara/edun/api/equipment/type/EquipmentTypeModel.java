/*
 * A fastjson-mapped equipment type entry that reports item type 0 when it is placed in a
 * multi-item list.
 */
package com.zalvara.edun.api.equipment.type;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class EquipmentTypeModel implements MultiItemEntity {

    /**
     * Filled from a deviceType key or an id key, whichever one the response carries.
     */
    @JSONField(alternateNames = {"deviceType","id"})
    public int mDeviceType;

    @JSONField(name = "logo")
    public String mLogo;


    @JSONField(alternateNames = {"name","deviceTypeName"})
    public String mName;

    @JSONField(name = "addType")
    public int mAddType;

    @JSONField(name = "ownerScene")
    public int mOwnerScene;

    @Override
    public int getItemType() {
        return 0;
    }

}
