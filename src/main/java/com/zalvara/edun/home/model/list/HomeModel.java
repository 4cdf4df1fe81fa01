/*
 * Describes one home, filled by fastjson from the JSON key named on each field, and flattened to
 * and from a Parcel. writeToParcel and the Parcel constructor handle the same seven fields, ints
 * and strings, in one fixed order, and that order is the only thing tying the parcel's values back
 * to their fields.
 */
package com.zalvara.edun.home.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeModel implements Parcelable{

    public HomeModel() {
    }


    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "province")
    public int mProvince;

    @JSONField(name = "town")
    public int mTown;

    @JSONField(name = "county")
    public int mCounty;

    @JSONField(name = "address")
    public String mAddress;

    @JSONField(name = "isDefault")
    public int mIsDefaultHome;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must mirror the reads in the Parcel constructor one for one; adding or moving
        // a write without the matching read shifts every later value, so each following readInt or
        // readString consumes data meant for another field.
        dest.writeInt(this.mId);
        dest.writeString(this.mName);
        dest.writeInt(this.mProvince);
        dest.writeInt(this.mTown);
        dest.writeInt(this.mCounty);
        dest.writeString(this.mAddress);
        dest.writeInt(this.mIsDefaultHome);
    }

    protected HomeModel(Parcel in) {
        this.mId = in.readInt();
        this.mName = in.readString();
        this.mProvince = in.readInt();
        this.mTown = in.readInt();
        this.mCounty = in.readInt();
        this.mAddress = in.readString();
        this.mIsDefaultHome = in.readInt();
    }

    public static final Parcelable.Creator<HomeModel> CREATOR = new Parcelable.Creator<HomeModel>() {
        @Override
        public HomeModel createFromParcel(Parcel source) {
            return new HomeModel(source);
        }

        @Override
        public HomeModel[] newArray(int size) {
            return new HomeModel[size];
        }
    };
}
