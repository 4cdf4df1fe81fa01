/*
 * Holds one scene from the home-car reply: its name, its id and the OBD devices bound to it,
 * filled by fastjson through the JSONField names. It is Parcelable so it can pass between Android
 * components, and the device list is parceled through OBDModel's own CREATOR.
 */
package com.zalvara.edun.api.car_equipments;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <Pre>
 *     描述：车辆项目相关数据，也就是某辆车里面绑定的OBD信息
 * </Pre>
 */
public class CarEquipmentsModel implements Parcelable {

    @JSONField(name = "sceneName")
    public String mSceneName;
    @JSONField(name = "deviceDatas")
    public List<OBDModel> mObds;
    @JSONField(name = "sceneId")
    public int mSceneId;

    public String getSceneName() {
        return mSceneName;
    }

    public int getSceneId() {
        return mSceneId;
    }

    public CarEquipmentsModel() {
    }

    /**
     * Reads in the order writeToParcel writes: name, id, then the device list; changing either
     * side alone corrupts the unparcelled object.
     */
    protected CarEquipmentsModel(Parcel in) {
        mSceneName = in.readString();
        mSceneId = in.readInt();
        mObds = in.createTypedArrayList(OBDModel.CREATOR);
    }

    public static final Creator<CarEquipmentsModel> CREATOR = new Creator<CarEquipmentsModel>() {
        @Override
        public CarEquipmentsModel createFromParcel(Parcel in) {
            return new CarEquipmentsModel(in);
        }

        @Override
        public CarEquipmentsModel[] newArray(int size) {
            return new CarEquipmentsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSceneName);
        dest.writeInt(mSceneId);
        dest.writeTypedList(mObds);
    }
}
