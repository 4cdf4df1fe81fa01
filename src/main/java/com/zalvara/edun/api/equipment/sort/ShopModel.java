/*
 * One scene in the sort listing: its id, name, type, shop number and the devices under it, all
 * read by fastjson.
 */
package com.zalvara.edun.api.equipment.sort;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.List;

public class ShopModel implements MultiItemEntity {
    /**
     * Read from the deviceList key as DeviceModel entries.
     */
    @JSONField(name = "deviceList")
    public List<DeviceModel> deviceList;

    @JSONField(name = "sceneId")
    public String sceneId;

    @JSONField(name = "sceneName")
    public String sceneName;

    @JSONField(name = "sceneType")
    public String sceneType;

    @JSONField(name = "shopNo")
    public String shopNo;

    /**
     * Returns 0 for every instance, the same value as the other item models in this package.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
