/*
 * Single device entry whose fastjson annotations bind lower-case JSON keys such as deviceId and
 * serialNo to the m-prefixed public fields, so renaming a field leaves parsing intact but changing
 * a name attribute does not.
 */
package com.zalvara.edun.app.model.index;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceModel {
    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "logo")
    public String mLogo;
    @JSONField(name = "createDate")
    public long mCreateDate;
    @JSONField(name = "deviceName")
    public String mDeviceName;
    @JSONField(name = "deviceOrder")
    public int mDeviceOrder;
    @JSONField(name = "deviceId")
    public int mDeviceId;
    @JSONField(name = "isDelete")
    public int mIsDelete;
    @JSONField(name = "deviceType")
    public int mDeviceType;
    @JSONField(name = "homeId")
    public int mHomeId;
    @JSONField(name = "gateway")
    public String mGateway;
    @JSONField(name = "creater")
    public String mCreater;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "icon")
    public String mIcon;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "serialNo")
    public String mSerialNo;
}
