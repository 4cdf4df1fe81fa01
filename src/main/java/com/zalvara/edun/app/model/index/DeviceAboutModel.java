/*
 * Groups a home's id and name with its list of devices, read from the JSON keys homeId, deviceList
 * and homeName.
 */
package com.zalvara.edun.app.model.index;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DeviceAboutModel {
    @JSONField(name = "homeId")
    public int mHomeId;
    @JSONField(name = "deviceList")
    public List<DeviceModel> mDeviceList;
    @JSONField(name = "homeName")
    public String mHomeName;
}
