/*
 * An immutable value built once in DjLockManagerActivity.onCreate from intent extras and passed to
 * DjLockManagerModule; only the constructor sets the fields.
 */
package com.renrivio.zalvara.lock.dj.manager;

/**
 * The DJ lock the manager screen works on: its home, device id, device code (serial number) and
 * gateway number.
 */
public class DjLockManagerData {

    private int mHomeId;

    private int mDeviceId;

    private String mDeviceCode;

    /**
     * Holds the gateway number, which the activity passes in from its gateWayNum extra.
     */
    private String mLockGateway;

    public DjLockManagerData(int homeId, int deviceId, String deviceCode, String lockGateway) {
        mHomeId = homeId;
        mDeviceId = deviceId;
        mDeviceCode = deviceCode;
        mLockGateway = lockGateway;
    }

    public int getHomeId() {
        return mHomeId;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceCode() {
        return mDeviceCode;
    }

    public String getLockGateway() {
        return mLockGateway;
    }
}
