/*
 * Describes one home scene with its equipment list, mapped from JSON keys by fastjson annotations
 * and passable as a Parcelable. The Parcel constructor and writeToParcel move the same fields in
 * the same order.
 */
package com.zalvara.edun.api.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;

import java.util.List;

public class CustomHomeModel implements Parcelable {

    @JSONField(name = "sceneId")
    public int mSceneId;
    @JSONField(name = "sceneName")
    public String mSceneName;
    @JSONField(name = "sceneType")
    public int mSceneType;
    /**
     * Each JSON object in deviceDatas becomes a HomeEquipmentModel; the list stays null when
     * nothing sets it.
     */
    @JSONField(name = "deviceDatas")
    public List<HomeEquipmentModel> mEquipments;

    @JSONField(name = "accountType")
    public int mAccountType;


    public CustomHomeModel() {
    }

    protected CustomHomeModel(Parcel in) {
        mSceneId = in.readInt();
        mSceneName = in.readString();
        mSceneType = in.readInt();
        // createTypedArrayList mirrors writeTypedList and needs HomeEquipmentModel's CREATOR; a
        // list written as null reads back as null.
        mEquipments = in.createTypedArrayList(HomeEquipmentModel.CREATOR);
    }

    public static final Creator<CustomHomeModel> CREATOR = new Creator<CustomHomeModel>() {
        @Override
        public CustomHomeModel createFromParcel(Parcel in) {
            return new CustomHomeModel(in);
        }

        @Override
        public CustomHomeModel[] newArray(int size) {
            return new CustomHomeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSceneId);
        dest.writeString(mSceneName);
        dest.writeInt(mSceneType);
        dest.writeTypedList(mEquipments);
    }
}
