/*
 * Holds one home device as parsed by fastjson and passed between Android components as a
 * Parcelable. Private fields are filled through their public setters, and public fields through
 * their JSONField key names. Only ten fields cross the parcel: deviceType, hostId, id, safeID,
 * deviceName, tradeState, healthReportCount, mDeviceId, mGateWay and mSerialNo. The Parcel
 * constructor reads them in the same order writeToParcel writes them. Everything else, including
 * the lock fields, defenceState, the nested gateway model and the permission flags, comes back
 * from a parcel at its default.
 */
package com.zalvara.edun.api.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class HomeEquipmentModel implements MultiItemEntity, Parcelable {
    /**
     * Starts at -1, so when the JSON has no healthReportCount key the model keeps -1, which
     * differs from a reported count of 0. The parcel carries this value too.
     */
    private int healthReportCount = -1;

    private int deviceType;
    private String alarmTel;

    private String hostId;
    private int id;
    /**
     * The Object-typed fields take whatever fastjson produces for the value, such as an Integer
     * for 1 or a String for "1", so readers have to check the runtime type before casting.
     */
    private Object defenceState;
    private String safeID;
    private String deviceName;
    private int tradeState;
    /**
     * Parsed from the nested hGatewayDevice object; it is not parcelled, so it is null in a copy
     * rebuilt from a Parcel.
     */
    @JSONField(name = "hGatewayDevice")
    public HGatewayDeviceModel mHGatewayDeviceModel;
    private Object lockId;
    private Object date;
    private Object electricQuantity;
    private Object lockAlias;
    private String lockMac;
    private Object lockName;

    @JSONField(name = "deviceId")
    public int mDeviceId;
    @JSONField(name = "gateway")
    public String mGateWay;
    @JSONField(name = "serialNo")
    public String mSerialNo;

    @JSONField(name = "isCanOper")
    public int isCanOper;
    @JSONField(name = "isManager")
    public boolean isManager;

    @JSONField(name = "homeId")
    public int mHomeId;

    /**
     * Skipped by fastjson in both directions and not parcelled, so it holds only what code assigns
     * to this instance.
     */
    @JSONField(deserialize = false, name = "accountType", serialize = false)
    public int mAccountType;

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<HomeEquipmentModel> CREATOR = new Creator<HomeEquipmentModel>() {
        @Override
        public HomeEquipmentModel createFromParcel(Parcel in) {
            return new HomeEquipmentModel(in);
        }

        @Override
        public HomeEquipmentModel[] newArray(int size) {
            return new HomeEquipmentModel[size];
        }
    };

    /**
     * No-argument constructor that fastjson uses before applying setters and fields.
     */
    public HomeEquipmentModel() {
    }

    protected HomeEquipmentModel(Parcel in) {
        deviceType = in.readInt();
        hostId = in.readString();
        id = in.readInt();
        safeID = in.readString();
        deviceName = in.readString();
        tradeState = in.readInt();
        // healthReportCount sits between tradeState and mDeviceId both here and in writeToParcel.
        // The two sequences must stay identical, since Parcel values are read by position, not by
        // name.
        healthReportCount = in.readInt();
        mDeviceId = in.readInt();
        mGateWay = in.readString();
        mSerialNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeString(hostId);
        dest.writeInt(id);
        dest.writeString(safeID);
        dest.writeString(deviceName);
        dest.writeInt(tradeState);
        dest.writeInt(healthReportCount);
        dest.writeInt(mDeviceId);
        dest.writeString(mGateWay);
        dest.writeString(mSerialNo);
    }

    public int getHealthReportCount() {
        return healthReportCount;
    }

    public void setHealthReportCount(int healthReportCount) {
        this.healthReportCount = healthReportCount;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAlarmTel() {
        return alarmTel;
    }

    public void setAlarmTel(String alarmTel) {
        this.alarmTel = alarmTel;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getDefenceState() {
        return defenceState;
    }

    public void setDefenceState(Object defenceState) {
        this.defenceState = defenceState;
    }

    public String getSafeID() {
        return safeID;
    }

    public void setSafeID(String safeID) {
        this.safeID = safeID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getTradeState() {
        return tradeState;
    }

    public void setTradeState(int tradeState) {
        this.tradeState = tradeState;
    }

    public Object getLockId() {
        return lockId;
    }

    public void setLockId(Object lockId) {
        this.lockId = lockId;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(Object electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public Object getLockAlias() {
        return lockAlias;
    }

    public void setLockAlias(Object lockAlias) {
        this.lockAlias = lockAlias;
    }

    public String getLockMac() {
        return lockMac;
    }

    public void setLockMac(String lockMac) {
        this.lockMac = lockMac;
    }

    public Object getLockName() {
        return lockName;
    }

    public void setLockName(Object lockName) {
        this.lockName = lockName;
    }

    @Override
    public int getItemType() {
        // Uses the raw deviceType as the adapter view type, as DeviceDataModel does.
        return deviceType;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
