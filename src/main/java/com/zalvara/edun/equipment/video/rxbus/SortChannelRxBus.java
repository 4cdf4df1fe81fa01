/*
 * Carries a channel string and a device id together as one mutable value, read and changed only
 * through plain getters and setters.
 */
package com.zalvara.edun.equipment.video.rxbus;

public class SortChannelRxBus {
    private String mChannel;
    private int mDeviceId;

    public SortChannelRxBus(String channel, int deviceId) {
        mChannel = channel;
        mDeviceId = deviceId;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }
}
