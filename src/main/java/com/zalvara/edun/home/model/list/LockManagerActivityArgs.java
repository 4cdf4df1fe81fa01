/*
 * Bundles the identifiers of one device and its home into a Parcelable so they can be handed
 * between Android components. No JSON mapping is declared; callers set the public fields directly,
 * then writeToParcel and the Parcel constructor copy three ints followed by four strings in one
 * fixed order.
 */
package com.zalvara.edun.home.model.list;

import android.os.Parcel;
import android.os.Parcelable;

public class LockManagerActivityArgs implements Parcelable{

    /**
     * Empty constructor for callers that fill the fields by hand; the protected Parcel constructor
     * is reached through CREATOR.
     */
    public LockManagerActivityArgs() {
    }

    public int mDeviceId;
    public int mDeviceType;
    public int mHomeId;
    public String mSerialNo;
    public String mGateWay;
    public String mAccessSign;
    public String mDeviceFunction;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must mirror the constructor's reads one for one; any string may be null,
        // which writeString records and readString returns as null.
        dest.writeInt(this.mDeviceId);
        dest.writeInt(this.mDeviceType);
        dest.writeInt(this.mHomeId);
        dest.writeString(this.mSerialNo);
        dest.writeString(this.mGateWay);
        dest.writeString(this.mAccessSign);
        dest.writeString(this.mDeviceFunction);
    }

    protected LockManagerActivityArgs(Parcel in) {
        this.mDeviceId = in.readInt();
        this.mDeviceType = in.readInt();
        this.mHomeId = in.readInt();
        this.mSerialNo = in.readString();
        this.mGateWay = in.readString();
        this.mAccessSign = in.readString();
        this.mDeviceFunction = in.readString();
    }

    public static final Parcelable.Creator<LockManagerActivityArgs> CREATOR = new Parcelable.Creator<LockManagerActivityArgs>() {
        @Override
        public LockManagerActivityArgs createFromParcel(Parcel source) {
            return new LockManagerActivityArgs(source);
        }

        @Override
        public LockManagerActivityArgs[] newArray(int size) {
            return new LockManagerActivityArgs[size];
        }
    };
}
