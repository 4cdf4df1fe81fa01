// Stand-in for the TTLock SDK (a Bluetooth lock device): a lock found by a scan.
package com.ttlock.bl.sdk.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedBluetoothDevice implements Parcelable {

    private final String address;
    private final String name;
    /** true while someone touches the lock's panel */
    private boolean touch;

    public ExtendedBluetoothDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    /**
     * touch is set only when a device is read back from a Parcel, so a device made with this
     * constructor always reports false; the SDK takes this flag from the lock's scan data.
     */
    public boolean isTouch() {
        return touch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeInt(touch ? 1 : 0);
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            ExtendedBluetoothDevice device = new ExtendedBluetoothDevice(in.readString(), in.readString());
            device.touch = in.readInt() == 1;
            return device;
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };
}
