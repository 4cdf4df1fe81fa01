/*
 * Carries the body that CustomResp holds under its result key: a binding flag, four counts and
 * separate lists of shops, cars and homes. Fields are filled from JSON by fastjson annotations and
 * can be passed between components as a Parcelable, whose constructor reads back in the order
 * writeToParcel writes: five ints, then the three lists.
 */
package com.zalvara.edun.api.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.api.car_equipments.CarEquipmentsModel;

import java.util.List;

public class CustomModel implements Parcelable {

    @JSONField(name = "isBind")
    public int isBind;
    /**
     * The counts are separate JSON values; nothing here recomputes them from the list sizes, so
     * they can differ from mShops.size() and the others.
     */
    @JSONField(name = "shopCount")
    public int mShopCount;
    @JSONField(name = "homeCount")
    public int mHomeCount;
    @JSONField(name = "carCount")
    public int mCarCount;
    @JSONField(name = "deviceCount")
    public int mDeviceCount;

    @JSONField(name = "shopList")
    public List<HostShopModel> mShops;

    @JSONField(name = "carList")
    public List<CarEquipmentsModel> mCars;

    @JSONField(name = "homeList")
    public List<CustomHomeModel> mHomes;


    public CustomModel() {
    }

    protected CustomModel(Parcel in) {
        isBind = in.readInt();
        mShopCount = in.readInt();
        mHomeCount = in.readInt();
        mCarCount = in.readInt();
        mDeviceCount = in.readInt();
        // Each list is rebuilt with its element class's CREATOR, so HostShopModel,
        // CarEquipmentsModel and CustomHomeModel must stay Parcelable.
        mShops = in.createTypedArrayList(HostShopModel.CREATOR);
        mCars = in.createTypedArrayList(CarEquipmentsModel.CREATOR);
        mHomes = in.createTypedArrayList(CustomHomeModel.CREATOR);
    }

    public static final Creator<CustomModel> CREATOR = new Creator<CustomModel>() {
        @Override
        public CustomModel createFromParcel(Parcel in) {
            return new CustomModel(in);
        }

        @Override
        public CustomModel[] newArray(int size) {
            return new CustomModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isBind);
        dest.writeInt(mShopCount);
        dest.writeInt(mHomeCount);
        dest.writeInt(mCarCount);
        dest.writeInt(mDeviceCount);
        dest.writeTypedList(mShops);
        dest.writeTypedList(mCars);
        dest.writeTypedList(mHomes);
    }
}
