/*
 * Target for the nested hGatewayDevice JSON object in HomeEquipmentModel, mapping four string keys
 * onto public fields.
 */
package com.zalvara.edun.api.equipment;

import com.alibaba.fastjson.annotation.JSONField;

public class HGatewayDeviceModel {

    @JSONField(name = "accessSign")
    public String mAccessSign;

    @JSONField(name = "deviceFunction")
    public String mDeviceFunction;

    @JSONField(name = "doorNo")
    public String mDoorNo;

    @JSONField(name = "gateway")
    public String mGateWay;

}
