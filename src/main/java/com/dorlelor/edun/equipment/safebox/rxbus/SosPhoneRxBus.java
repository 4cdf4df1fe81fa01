/*
 * Carries a device serial number together with an SOS phone number as one value object; both
 * fields are set in the constructor and may be replaced through the setters.
 */
package com.dorlelor.edun.equipment.safebox.rxbus;

public class SosPhoneRxBus {
    public SosPhoneRxBus(String mSerialNum, String mSosPhone) {
        this.mSerialNum = mSerialNum;
        this.mSosPhone = mSosPhone;
    }

    private String mSerialNum;
    private String mSosPhone;

    public String getSerialNum() {
        return mSerialNum;
    }

    public void setSerialNum(String mSerialNum) {
        this.mSerialNum = mSerialNum;
    }

    public String getSosPhone() {
        return mSosPhone;
    }

    public void setSosPhone(String mSosPhone) {
        this.mSosPhone = mSosPhone;
    }
}
