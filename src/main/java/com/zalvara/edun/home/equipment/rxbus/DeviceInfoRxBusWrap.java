/*
 * Holds the type, id and optional serial number of one device, for passing over the RxBus.
 */
package com.zalvara.edun.home.equipment.rxbus;

/**
 * describe: 每个设备的信息
 */

public class DeviceInfoRxBusWrap {
    public int mDeviceType;
    public int mDeviceId;
    //此字段可能为null
    public String mSerialNo;
}
