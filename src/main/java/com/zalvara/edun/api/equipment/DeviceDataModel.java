/*
 * Carries one device's state, filled from JSON by fastjson and handed between Android components
 * as a Parcelable. The Parcel constructor reads the eleven private fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field on one side alone shifts
 * every later value. The six public fields are not written to the parcel, so an unparcelled copy
 * holds them as 0, false or null. getItemType exposes deviceType so a multi-type list adapter can
 * choose a row layout per kind of device.
 */
package com.zalvara.edun.api.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.List;

public class DeviceDataModel implements MultiItemEntity, Parcelable {
    /**
     * serialNo
     * deviceName
     * deviceType : 65
     * hostId : 0
     * deviceId : 3742
     * defenceDate : 1549043376000
     * onLineState : 1
     * alarmTel
     * defenceState : 1
     * isShowPatrolRecord : 1
     * channels : [{"channelNo":1,"channelName":"前门","channelType":1,"cType":0}]
     */

    private String serialNo;
    private String deviceName;
    private int deviceType;
    private String hostId;
    private int deviceId;
    private long defenceDate;
    private int onLineState;
    private String alarmTel;
    private int defenceState;
    private int isShowPatrolRecord;
    private List<ChannelsModel> channels;

    /**
     * Read from the JSON keys isCanOper and isManager but left out of the parcel, so a copy
     * received through an Intent or Bundle sees 0 and false.
     */
    @JSONField(name = "isCanOper")
    public int isCanOper;
    @JSONField(name = "isManager")
    public boolean isManager;

    /**
     * fastjson neither reads nor writes this field or the three below, so they hold only what
     * calling code assigns after parsing. Like the other public fields, they are dropped when the
     * object is parcelled.
     */
    @JSONField(deserialize = false, name = "accountType", serialize = false)
    public int mAccountType;

    @JSONField(serialize = false, deserialize = false)
    public int mScendId;

    @JSONField(serialize = false, deserialize = false)
    public String mSceneName;

    @JSONField(deserialize = false, serialize = false)
    public HostShopModel mShopModel;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public long getDefenceDate() {
        return defenceDate;
    }

    public void setDefenceDate(long defenceDate) {
        this.defenceDate = defenceDate;
    }

    public int getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public String getAlarmTel() {
        return alarmTel;
    }

    public void setAlarmTel(String alarmTel) {
        this.alarmTel = alarmTel;
    }

    public int getDefenceState() {
        return defenceState;
    }

    public void setDefenceState(int defenceState) {
        this.defenceState = defenceState;
    }

    public int getIsShowPatrolRecord() {
        return isShowPatrolRecord;
    }

    public void setIsShowPatrolRecord(int isShowPatrolRecord) {
        this.isShowPatrolRecord = isShowPatrolRecord;
    }

    public List<ChannelsModel> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsModel> channels) {
        this.channels = channels;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel; it
     * only delegates to the protected Parcel constructor.
     */
    public static final Creator<DeviceDataModel> CREATOR = new Creator<DeviceDataModel>() {
        @Override
        public DeviceDataModel createFromParcel(Parcel in) {
            return new DeviceDataModel(in);
        }

        @Override
        public DeviceDataModel[] newArray(int size) {
            return new DeviceDataModel[size];
        }
    };

    /**
     * No-argument constructor that fastjson uses to create an empty instance before filling it
     * from JSON.
     */
    public DeviceDataModel() {
    }

    protected DeviceDataModel(Parcel in) {
        serialNo = in.readString();
        deviceName = in.readString();
        deviceType = in.readInt();
        hostId = in.readString();
        deviceId = in.readInt();
        defenceDate = in.readLong();
        onLineState = in.readInt();
        alarmTel = in.readString();
        defenceState = in.readInt();
        isShowPatrolRecord = in.readInt();
        // createTypedArrayList pairs with writeTypedList below: a null channels list is written as
        // a negative count and read back as null, not as an empty list.
        channels = in.createTypedArrayList(ChannelsModel.CREATOR);
    }

    @Override
    public int getItemType() {
        // The view type equals the raw device type, so the sample deviceType 65 becomes item type
        // 65 and distinct device types map to distinct view types.
        return deviceType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNo);
        dest.writeString(deviceName);
        dest.writeInt(deviceType);
        dest.writeString(hostId);
        dest.writeInt(deviceId);
        dest.writeLong(defenceDate);
        dest.writeInt(onLineState);
        dest.writeString(alarmTel);
        dest.writeInt(defenceState);
        dest.writeInt(isShowPatrolRecord);
        dest.writeTypedList(channels);
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }
}
