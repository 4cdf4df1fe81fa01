/*
 * Holds a response code and a list of channel records, each with a video address and port, channel
 * and device identifiers, state flags and many untyped fields. Both the outer class and ListBean
 * implement Serializable, so an instance serializes whole as long as the values put in the Object
 * fields are serializable too. There are only getters and setters, with no checks and no defaults
 * beyond Java's.
 */
package config.video.videoplay.modle;

import java.io.Serializable;
import java.util.List;

public class ChannellistJson implements Serializable {

    /**
     * code starts at 0 and list at null until set.
     */
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen here.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing ChannellistJson.
     */
    public static class ListBean implements Serializable{

        /**
         * The port is a String, so any text is accepted and no range is checked.
         */
        private String videoAddress;
        private String videoPort;
        private int order;
        private int isDelete;
        /**
         * A long, unlike the other numeric fields, so values beyond int range fit.
         */
        private long createDate;
        private int creater;
        /**
         * Object-typed fields take any value, including null, so readers must check and cast what
         * they get back.
         */
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        /**
         * Setters store what they are given; nothing here keeps channelId, channelIndex,
         * deviceChannelId and shopDeviceId consistent with one another.
         */
        private String channelId;
        private int channelIndex;
        private int channelState;
        private int channelStyle;
        private int isUsing;
        private Object protectedType;
        private Object protectedSerial;
        private Object protectedZoneName;
        private int isBypass;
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
        private int deviceChannelId;
        private String hostId;
        private int shopDeviceId;
        private String installationSite;
        private Object place;

        /**
         * Getters return the stored value, so any String or Object field that was never set reads
         * as null.
         */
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

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getCreater() {
            return creater;
        }

        public void setCreater(int creater) {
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

        public int getShopDeviceId() {
            return shopDeviceId;
        }

        public void setShopDeviceId(int shopDeviceId) {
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

        public int getChannelState() {
            return channelState;
        }

        public void setChannelState(int channelState) {
            this.channelState = channelState;
        }

        public int getChannelStyle() {
            return channelStyle;
        }

        public void setChannelStyle(int channelStyle) {
            this.channelStyle = channelStyle;
        }

        public int getIsUsing() {
            return isUsing;
        }

        public void setIsUsing(int isUsing) {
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

        public int getIsBypass() {
            return isBypass;
        }

        public void setIsBypass(int isBypass) {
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
    }
}
