/*
 * Mutable holder that keeps a lock's MAC address, its JSON description and a Key object together.
 * The constructor sets all three fields, and each field has a getter and a setter.
 */
package com.zalvara.edun.lock.kjx.rxbus;

import base1.Key;

public class BindLockRxBus{

    private String mLockMac;
    private String mLockJson;
    private Key mKey;

    public BindLockRxBus(String lockMac, String lockJson, Key key) {
        mLockMac = lockMac;
        mLockJson = lockJson;
        mKey = key;
    }

    public Key getKey() {
        return mKey;
    }

    public void setKey(Key key) {
        mKey = key;
    }

    public String getLockJson() {
        return mLockJson;
    }

    public void setLockJson(String lockJson) {
        mLockJson = lockJson;
    }

    public String getLockMac() {
        return mLockMac;
    }

    public void setLockMac(String lockMac) {
        mLockMac = lockMac;
    }
}
