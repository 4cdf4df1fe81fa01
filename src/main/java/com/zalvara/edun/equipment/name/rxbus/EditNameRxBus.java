/*
 * Carries a device rename as three plain fields filled through setters, and packs them into a
 * Parcel and back. writeToParcel writes the position, the device id and the name. The Parcel
 * constructor, reached through CREATOR, reads them in that same order.
 */
package com.zalvara.edun.equipment.name.rxbus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device rename: the list position and device id of the row that asked for it, and the new
 * name. It travels to the rename screen as a Parcelable and comes back under the "editName" tag.
 */
public class EditNameRxBus implements Parcelable {

    private int mPosition;

    private int mDeviceId;

    private String mName;

    public EditNameRxBus() {
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order. Position and device id are both
        // plain ints, so swapping them would exchange the two values without any error.
        dest.writeInt(this.mPosition);
        dest.writeInt(this.mDeviceId);
        dest.writeString(this.mName);
    }

    protected EditNameRxBus(Parcel in) {
        this.mPosition = in.readInt();
        this.mDeviceId = in.readInt();
        this.mName = in.readString();
    }

    public static final Parcelable.Creator<EditNameRxBus> CREATOR = new Parcelable.Creator<EditNameRxBus>() {
        @Override
        public EditNameRxBus createFromParcel(Parcel source) {
            return new EditNameRxBus(source);
        }

        @Override
        public EditNameRxBus[] newArray(int size) {
            return new EditNameRxBus[size];
        }
    };
}
