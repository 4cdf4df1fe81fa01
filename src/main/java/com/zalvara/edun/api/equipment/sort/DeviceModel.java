/*
 * fastjson fills the two public fields from the same-named JSON keys, and the fixed item type
 * gives every device one row kind in a multi-type list.
 */
package com.zalvara.edun.api.equipment.sort;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * One device under a scene in the sort list; isRecommend is 1 or 0. getItemType always returns 1.
 */
public class DeviceModel implements MultiItemEntity {

    @JSONField(name = "deviceName")
    public String deviceName;

    @JSONField(name = "isRecommend")
    public int isRecommend;

    @Override
    public int getItemType() {
        return 1;
    }
}
