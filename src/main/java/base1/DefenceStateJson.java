/*
 * Carries a result code, a user type and two nested records. One record holds deployed and removal
 * date text for a shop; the other describes a shop device with its host, signal, online and
 * defence values. Every class in the file implements Serializable, so a filled instance can be
 * written with Java object serialization. The nested classes must be Serializable as well, or
 * writing the outer object throws NotSerializableException. As with the other records, the
 * accessors only store and return fields.
 */
package base1;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before the change then fail to read with
 * InvalidClassException.
 */
public class DefenceStateJson implements Serializable {

    /**
     * code and userType are primitive ints and read as 0 when not set.
     */
    private int code;
    /**
     * defenceTime and deviceState stay null until set, so a reader must check them before calling
     * into them.
     */
    private DefenceTimeBean defenceTime;
    private DeviceStateBean deviceState;
    private int userType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the nested DefenceTimeBean. DeviceStateBean also has a getDefenceTime, but that one
     * returns a long, so the two are not interchangeable.
     */
    public DefenceTimeBean getDefenceTime() {
        return defenceTime;
    }

    public void setDefenceTime(DefenceTimeBean defenceTime) {
        this.defenceTime = defenceTime;
    }

    public DeviceStateBean getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(DeviceStateBean deviceState) {
        this.deviceState = deviceState;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Four values for one shop. The underscored field names give accessors such as getRemoval_date
     * and getIs_today, and bean properties that keep those exact names.
     */
    public static class DefenceTimeBean implements Serializable {

        /**
         * removal_date and deployed_date are kept as text, with no parsing or validation.
         */
        private String removal_date;
        /**
         * Typed int, the same as DeviceStateBean.shopId, so the two can be compared with ==
         * directly.
         */
        private int shopId;
        /**
         * is_today is an int rather than a boolean. It reads as 0 when not set, and any other int
         * is stored without a range check.
         */
        private int is_today;
        private String deployed_date;

        public String getRemoval_date() {
            return removal_date;
        }

        public void setRemoval_date(String removal_date) {
            this.removal_date = removal_date;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getIs_today() {
            return is_today;
        }

        public void setIs_today(int is_today) {
            this.is_today = is_today;
        }

        public String getDeployed_date() {
            return deployed_date;
        }

        public void setDeployed_date(String deployed_date) {
            this.deployed_date = deployed_date;
        }
    }

    /**
     * Flat device record. Its Object fields must hold Serializable values at the moment the outer
     * object is written, because serialization walks the runtime objects and throws
     * NotSerializableException on the first one that is not.
     */
    public static class DeviceStateBean implements Serializable {

        /**
         * isDelete is an int here but an Object in DefenceJson.ListBean, so values from the two
         * records are not directly comparable.
         */
        private int isDelete;
        /**
         * createDate, modifyDate, defenceDate, defenceTime and unLineDate are longs that read as
         * 0L when unset, so an unset date reads as 0 rather than null.
         */
        private long createDate;
        private int creater;
        private long modifyDate;
        private int modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private int shopDeviceId;
        private String hostId;
        private int shopId;
        private Object hostIp;
        private Object hostPort;
        private String hostSerial;
        private String deviceName;
        private int deviceStyle;
        private int deviceModelId;
        private String deviceModel;
        private Object isPeopleCounting;
        /**
         * signalNum and signalLevel are stored separately. Neither is derived from the other, and
         * neither is range-checked.
         */
        private int signalNum;
        private int signalLevel;
        private long defenceDate;
        private long defenceTime;
        private Object deviceUsername;
        private Object devicePassword;
        /**
         * onLineState and defenceState are plain ints with no fixed set of values enforced; unset
         * they read as 0.
         */
        private int onLineState;
        private long unLineDate;
        private int defenceState;
        private Object voiceSupport;
        /**
         * usedDeviceAmount and deviceAmount are independent ints, and nothing keeps the used count
         * at or below the total. A difference computed from them can therefore be negative.
         */
        private int usedDeviceAmount;
        private int deviceAmount;
        private Object shopNfc;
        private Object defenceNum;
        private Object videoChannelNum;
        private int productId;
        /**
         * shopDeviceChannelDOs and cloudChannelDOs are typed Object, so their runtime type depends
         * entirely on what was set; cast them only after checking.
         */
        private Object shopDeviceChannelDOs;
        private Object cloudChannelDOs;
        private Object shopIds;
        private Object customerId;
        private Object sTime;
        private Object eTime;
        private Object simCard;
        private Object isWeb;
        /**
         * companyId is an Object here but an int in DefenceJson.ListBean, so values from the two
         * classes need conversion before they are compared.
         */
        private Object companyId;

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

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public int getModifier() {
            return modifier;
        }

        public void setModifier(int modifier) {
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

        public int getShopDeviceId() {
            return shopDeviceId;
        }

        public void setShopDeviceId(int shopDeviceId) {
            this.shopDeviceId = shopDeviceId;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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

        public String getHostSerial() {
            return hostSerial;
        }

        public void setHostSerial(String hostSerial) {
            this.hostSerial = hostSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getDeviceStyle() {
            return deviceStyle;
        }

        public void setDeviceStyle(int deviceStyle) {
            this.deviceStyle = deviceStyle;
        }

        public int getDeviceModelId() {
            return deviceModelId;
        }

        public void setDeviceModelId(int deviceModelId) {
            this.deviceModelId = deviceModelId;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public Object getIsPeopleCounting() {
            return isPeopleCounting;
        }

        public void setIsPeopleCounting(Object isPeopleCounting) {
            this.isPeopleCounting = isPeopleCounting;
        }

        public int getSignalNum() {
            return signalNum;
        }

        public void setSignalNum(int signalNum) {
            this.signalNum = signalNum;
        }

        public int getSignalLevel() {
            return signalLevel;
        }

        public void setSignalLevel(int signalLevel) {
            this.signalLevel = signalLevel;
        }

        public long getDefenceDate() {
            return defenceDate;
        }

        public void setDefenceDate(long defenceDate) {
            this.defenceDate = defenceDate;
        }

        public long getDefenceTime() {
            return defenceTime;
        }

        public void setDefenceTime(long defenceTime) {
            this.defenceTime = defenceTime;
        }

        public Object getDeviceUsername() {
            return deviceUsername;
        }

        public void setDeviceUsername(Object deviceUsername) {
            this.deviceUsername = deviceUsername;
        }

        public Object getDevicePassword() {
            return devicePassword;
        }

        public void setDevicePassword(Object devicePassword) {
            this.devicePassword = devicePassword;
        }

        public int getOnLineState() {
            return onLineState;
        }

        public void setOnLineState(int onLineState) {
            this.onLineState = onLineState;
        }

        public long getUnLineDate() {
            return unLineDate;
        }

        public void setUnLineDate(long unLineDate) {
            this.unLineDate = unLineDate;
        }

        public int getDefenceState() {
            return defenceState;
        }

        public void setDefenceState(int defenceState) {
            this.defenceState = defenceState;
        }

        public Object getVoiceSupport() {
            return voiceSupport;
        }

        public void setVoiceSupport(Object voiceSupport) {
            this.voiceSupport = voiceSupport;
        }

        public int getUsedDeviceAmount() {
            return usedDeviceAmount;
        }

        public void setUsedDeviceAmount(int usedDeviceAmount) {
            this.usedDeviceAmount = usedDeviceAmount;
        }

        public int getDeviceAmount() {
            return deviceAmount;
        }

        public void setDeviceAmount(int deviceAmount) {
            this.deviceAmount = deviceAmount;
        }

        public Object getShopNfc() {
            return shopNfc;
        }

        public void setShopNfc(Object shopNfc) {
            this.shopNfc = shopNfc;
        }

        public Object getDefenceNum() {
            return defenceNum;
        }

        public void setDefenceNum(Object defenceNum) {
            this.defenceNum = defenceNum;
        }

        public Object getVideoChannelNum() {
            return videoChannelNum;
        }

        public void setVideoChannelNum(Object videoChannelNum) {
            this.videoChannelNum = videoChannelNum;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public Object getShopDeviceChannelDOs() {
            return shopDeviceChannelDOs;
        }

        public void setShopDeviceChannelDOs(Object shopDeviceChannelDOs) {
            this.shopDeviceChannelDOs = shopDeviceChannelDOs;
        }

        public Object getCloudChannelDOs() {
            return cloudChannelDOs;
        }

        public void setCloudChannelDOs(Object cloudChannelDOs) {
            this.cloudChannelDOs = cloudChannelDOs;
        }

        public Object getShopIds() {
            return shopIds;
        }

        public void setShopIds(Object shopIds) {
            this.shopIds = shopIds;
        }

        public Object getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Object customerId) {
            this.customerId = customerId;
        }

        /**
         * As in DefenceJson.ListBean, getSTime and getETime give bean properties named STime and
         * ETime, not sTime and eTime.
         */
        public Object getSTime() {
            return sTime;
        }

        public void setSTime(Object sTime) {
            this.sTime = sTime;
        }

        public Object getETime() {
            return eTime;
        }

        public void setETime(Object eTime) {
            this.eTime = eTime;
        }

        public Object getSimCard() {
            return simCard;
        }

        public void setSimCard(Object simCard) {
            this.simCard = simCard;
        }

        public Object getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(Object isWeb) {
            this.isWeb = isWeb;
        }

        public Object getCompanyId() {
            return companyId;
        }

        /**
         * Like every setter here, it overwrites the field without validation, so the last call
         * wins.
         */
        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }
    }
    
}
