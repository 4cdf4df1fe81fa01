/*
 * Models one shop scene with its device data, built either from JSON through the setters or from a
 * parcel. The Parcel constructor and writeToParcel move ten values in one fixed order, ending with
 * the typed deviceDatas list; the five Object-typed fields are not parcelled and come back null.
 * Java serialization also covers this class, so every field, including the List and Object values,
 * must hold serializable objects for it to succeed.
 */
package com.zalvara.edun.api.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvara.edun.api.equipment.DeviceDataModel;

import java.io.Serializable;
import java.util.List;

public class HostShopModel implements Serializable, Parcelable {

    private Object isDelete;
    /**
     * createDate is a long, unlike the Object date fields, so it parcels with writeLong and reads
     * as 0 when never set.
     */
    private long createDate;
    private Object creater;
    private Object modifyDate;
    private Object modifier;
    private int sceneId;
    private String sceneName;
    private int sceneType;
    private int deviceCount;
    private int accountType;
    private String shopNo;
    /**
     * deviceList is untyped while deviceDatas below is a typed list; only deviceDatas reaches the
     * parcel.
     */
    private Object deviceList;
    private int isDefault;
    private int isShowPatrolRecord;

    /**
     * Elements are DeviceDataModel objects, whose CREATOR the Parcel constructor uses to rebuild
     * the list.
     */
    private List<DeviceDataModel> deviceDatas;

    public HostShopModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: a long, an int, a String, three ints, a
     * String, two ints, then the list. This constructor is public, so callers outside the package
     * can call it directly.
     */
    public HostShopModel(Parcel in) {
        createDate = in.readLong();
        sceneId = in.readInt();
        sceneName = in.readString();
        sceneType = in.readInt();
        deviceCount = in.readInt();
        accountType = in.readInt();
        shopNo = in.readString();
        isDefault = in.readInt();
        isShowPatrolRecord = in.readInt();
        deviceDatas = in.createTypedArrayList(DeviceDataModel.CREATOR);
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Object getCreater() {
        return creater;
    }

    public void setCreater(Object creater) {
        this.creater = creater;
    }

    public Object getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Object modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Object getModifier() {
        return modifier;
    }

    public void setModifier(Object modifier) {
        this.modifier = modifier;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public Object getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(Object deviceList) {
        this.deviceList = deviceList;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsShowPatrolRecord() {
        return isShowPatrolRecord;
    }

    public void setIsShowPatrolRecord(int isShowPatrolRecord) {
        this.isShowPatrolRecord = isShowPatrolRecord;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<DeviceDataModel> getDeviceDatas() {
        return deviceDatas;
    }

    public void setDeviceDatas(List<DeviceDataModel> deviceDatas) {
        this.deviceDatas = deviceDatas;
    }


    /**
     * Rebuilds instances through the public Parcel constructor; Android looks this field up by the
     * name CREATOR.
     */
    public static final Creator<HostShopModel> CREATOR = new Creator<HostShopModel>() {
        @Override
        public HostShopModel createFromParcel(Parcel in) {
            return new HostShopModel(in);
        }

        @Override
        public HostShopModel[] newArray(int size) {
            return new HostShopModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createDate goes first as a long, matching the constructor's first readLong.
        dest.writeLong(createDate);
        dest.writeInt(sceneId);
        dest.writeString(sceneName);
        dest.writeInt(sceneType);
        dest.writeInt(deviceCount);
        dest.writeInt(accountType);
        dest.writeString(shopNo);
        dest.writeInt(isDefault);
        dest.writeInt(isShowPatrolRecord);
        // writeTypedList writes the element count followed by each DeviceDataModel; a null list is
        // written as a null marker.
        dest.writeTypedList(deviceDatas);
    }


}
