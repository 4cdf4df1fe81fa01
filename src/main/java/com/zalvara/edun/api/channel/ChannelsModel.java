/*
 * Holds one device channel record and lets it move between Android components, either by Java
 * serialization or as a Parcelable. Values come in through the setters after the no-argument
 * constructor and leave through the getters. Only the int and String fields go into a parcel:
 * writeToParcel writes nine values and the Parcel constructor reads the same nine back in the same
 * order, so every Object-typed field is null in a copy rebuilt from a parcel. Java serialization
 * carries every field, which works only while each Object field holds a serializable value or
 * null.
 */
package com.zalvara.edun.api.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChannelsModel implements Serializable, Parcelable {

    /**
     * Many fields are typed as Object, so they accept whatever value the caller or JSON mapper
     * supplies; code reading them must check the runtime type before casting.
     */
    private Object isDelete;
    private Object createDate;
    private Object creater;
    private Object modifyDate;
    private Object modifier;
    private Object pageSize;
    private Object pageIndex;
    private Object pageStartNum;
    private Object accountId;
    /**
     * Primitive int fields start at 0, so a record whose source never set deviceChannelId,
     * channelIndex or productId reports 0 and cannot be told apart from a real 0.
     */
    private int deviceChannelId;
    private String hostId;
    private Object shopDeviceId;
    private String installationSite;
    private Object place;
    /**
     * channelId is text and channelIndex is a separate int; the two are stored independently and
     * nothing here keeps them consistent.
     */
    private String channelId;
    private int channelIndex;
    private Object channelState;
    private Object channelStyle;
    private Object isUsing;
    private Object protectedType;
    private Object protectedSerial;
    private Object protectedZoneName;
    private Object isBypass;
    private Object sensorId;
    private Object sensorTypeId;
    private Object shopId;
    private int productId;
    private Object sensorName;
    private Object hostIp;
    private Object hostPort;
    private Object shopdevice;
    private Object channelIndexs;
    private Object type;
    private Object indexs;
    /**
     * node, videoAddress and videoPort are the last three values in the parcel; videoPort is held
     * as text, so callers convert it themselves when they need a number.
     */
    private String node;
    private String videoAddress;
    private String videoPort;

    /**
     * The getters and setters below only read or store the field, with no checks, copying or
     * conversion.
     */
    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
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

    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public Object getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Object pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Object getPageStartNum() {
        return pageStartNum;
    }

    public void setPageStartNum(Object pageStartNum) {
        this.pageStartNum = pageStartNum;
    }

    /**
     * The int accessors take and return primitives, so null cannot be stored; the Object accessors
     * accept null freely.
     */
    public int getDeviceChannelId() {
        return deviceChannelId;
    }

    public void setDeviceChannelId(int deviceChannelId) {
        this.deviceChannelId = deviceChannelId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public Object getShopDeviceId() {
        return shopDeviceId;
    }

    public void setShopDeviceId(Object shopDeviceId) {
        this.shopDeviceId = shopDeviceId;
    }

    public String getInstallationSite() {
        return installationSite;
    }

    public void setInstallationSite(String installationSite) {
        this.installationSite = installationSite;
    }

    public Object getPlace() {
        return place;
    }

    public void setPlace(Object place) {
        this.place = place;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public Object getChannelState() {
        return channelState;
    }

    public void setChannelState(Object channelState) {
        this.channelState = channelState;
    }

    public Object getChannelStyle() {
        return channelStyle;
    }

    public void setChannelStyle(Object channelStyle) {
        this.channelStyle = channelStyle;
    }

    public Object getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(Object isUsing) {
        this.isUsing = isUsing;
    }

    public Object getProtectedType() {
        return protectedType;
    }

    public void setProtectedType(Object protectedType) {
        this.protectedType = protectedType;
    }

    public Object getProtectedSerial() {
        return protectedSerial;
    }

    public void setProtectedSerial(Object protectedSerial) {
        this.protectedSerial = protectedSerial;
    }

    public Object getProtectedZoneName() {
        return protectedZoneName;
    }

    public void setProtectedZoneName(Object protectedZoneName) {
        this.protectedZoneName = protectedZoneName;
    }

    public Object getIsBypass() {
        return isBypass;
    }

    public void setIsBypass(Object isBypass) {
        this.isBypass = isBypass;
    }

    public Object getSensorId() {
        return sensorId;
    }

    public void setSensorId(Object sensorId) {
        this.sensorId = sensorId;
    }

    public Object getSensorTypeId() {
        return sensorTypeId;
    }

    public void setSensorTypeId(Object sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    public Object getShopId() {
        return shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public Object getSensorName() {
        return sensorName;
    }

    public void setSensorName(Object sensorName) {
        this.sensorName = sensorName;
    }

    public Object getHostIp() {
        return hostIp;
    }

    public void setHostIp(Object hostIp) {
        this.hostIp = hostIp;
    }

    public Object getHostPort() {
        return hostPort;
    }

    public void setHostPort(Object hostPort) {
        this.hostPort = hostPort;
    }

    public Object getShopdevice() {
        return shopdevice;
    }

    public void setShopdevice(Object shopdevice) {
        this.shopdevice = shopdevice;
    }

    public Object getChannelIndexs() {
        return channelIndexs;
    }

    public void setChannelIndexs(Object channelIndexs) {
        this.channelIndexs = channelIndexs;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getIndexs() {
        return indexs;
    }

    public void setIndexs(Object indexs) {
        this.indexs = indexs;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public String getVideoPort() {
        return videoPort;
    }

    public void setVideoPort(String videoPort) {
        this.videoPort = videoPort;
    }

    /**
     * accountId has its accessors here at the end, but like the other Object fields it is not part
     * of the parcel.
     */
    public Object getAccountId() {
        return accountId;
    }

    public void setAccountId(Object accountId) {
        this.accountId = accountId;
    }

    /**
     * Leaves every reference field null and every int 0; it is the entry point for code that fills
     * the object through setters.
     */
    public ChannelsModel() {
    }

    /**
     * Reads the nine parcelled values in exactly the order writeToParcel wrote them: an int, three
     * Strings, two ints, then three Strings. A change to one method must be mirrored in the other,
     * or later reads pick up the wrong bytes, for example an int read where hostId's String was
     * written.
     */
    protected ChannelsModel(Parcel in) {
        deviceChannelId = in.readInt();
        hostId = in.readString();
        installationSite = in.readString();
        channelId = in.readString();
        channelIndex = in.readInt();
        productId = in.readInt();
        node = in.readString();
        videoAddress = in.readString();
        videoPort = in.readString();
    }

    /**
     * Android's Parcelable contract finds this static field by the name CREATOR to rebuild
     * instances and arrays from a parcel.
     */
    public static final Creator<ChannelsModel> CREATOR = new Creator<ChannelsModel>() {
        @Override
        public ChannelsModel createFromParcel(Parcel in) {
            return new ChannelsModel(in);
        }

        @Override
        public ChannelsModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ChannelsModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only ints and Strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the values in the fixed order the Parcel constructor expects; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceChannelId);
        dest.writeString(hostId);
        dest.writeString(installationSite);
        dest.writeString(channelId);
        dest.writeInt(channelIndex);
        dest.writeInt(productId);
        // Strings written here may be null; Parcel records a null marker and readString gives null
        // back.
        dest.writeString(node);
        dest.writeString(videoAddress);
        dest.writeString(videoPort);
    }


}
