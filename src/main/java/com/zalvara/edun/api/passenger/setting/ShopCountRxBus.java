/*
 * An immutable bundle of a device id, a configuration id and a daily shop count response. All
 * three are set once in the constructor and read through getters.
 */
package com.zalvara.edun.api.passenger.setting;

public class ShopCountRxBus {

    private int mDeviceId;

    private ShopCountDayResp mShopCountDayResp;

    private int mConfigId;

    public ShopCountRxBus(int deviceId, int configId, ShopCountDayResp shopCountDayResp) {
        mDeviceId = deviceId;
        mConfigId = configId;
        mShopCountDayResp = shopCountDayResp;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public ShopCountDayResp getShopCountDayResp() {
        return mShopCountDayResp;
    }

    public int getConfigId() {
        return mConfigId;
    }
}
