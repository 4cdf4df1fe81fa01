/*
 * Holds one ResultBean, a status code, and a list of DataListBean records, each of which may carry
 * a list of ChannelVideo entries. The outer class and all three nested types implement
 * Serializable, so the whole tree can be written with Java serialization as long as every
 * Object-typed field and each List actually stored is serializable too. Accessors only store or
 * return fields; three ints in ResultBean start at -1 instead of 0, so an unset value reads as -1.
 */
package base1;

import java.io.Serializable;
import java.util.List;

/**
 * The result and dataList fields sit side by side at the top level; a fresh instance has both null
 * and code 0.
 */
public class ShopDetailBean implements Serializable  {

    /**
     * Set independently of dataList; the class does not link the ResultBean to the records in the
     * list.
     */
    private ResultBean result;
    private int code;

    private List<DataListBean> dataList;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Nested data holder with mixed defaults: most ints start at 0, but serviceState,
     * isShowPatrolRecord and companyId start at -1 from their initializers.
     */
    public static class ResultBean  implements Serializable{

        private Object isDelete;
        private long createDate;
        private Object creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        /**
         * address, name, entityId and sceneNo are Strings that stay null until set; the setters
         * accept null and empty strings alike.
         */
        private String address;
        /**
         * id is an Object here but an int in DataListBean, so ids from the two types cannot be
         * compared without converting.
         */
        private Object id;
        private String name;
        private String entityId;
        private String sceneNo;
        private Object entityIds;
        private Object logo;
        private Object deviceId;
        private Object deviceType;
        private int shopNumberType;
        private Object deviceSize;
        /**
         * The -1 initializer makes an unset serviceState distinguishable from 0, though not from a
         * -1 set on purpose; a deserialized instance takes the value from the stream instead.
         */
        private int serviceState=-1;
        private int type;
        /**
         * Read through isShowVirtualDevice; starts false.
         */
        private boolean showVirtualDevice;


        private int isDefault;
        /**
         * Starts at -1 like serviceState, so getIsShowPatrolRecord returns -1 until a setter or
         * deserialization supplies another value.
         */
        private int isShowPatrolRecord=-1;
        /**
         * companyId also starts at -1, and 0 is an ordinary stored value; the class itself never
         * checks for either.
         */
        private int companyId=-1;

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

        public int getCompanyId() {
            return companyId;
        }

        /**
         * Overwrites companyId with any int, including -1, which then looks the same as never
         * having been set.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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


        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }



        public String getEntityId() {
            return entityId;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public String getSceneNo() {
            return sceneNo;
        }

        public void setSceneNo(String sceneNo) {
            this.sceneNo = sceneNo;
        }

        public Object getEntityIds() {
            return entityIds;
        }

        public void setEntityIds(Object entityIds) {
            this.entityIds = entityIds;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public Object getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Object deviceType) {
            this.deviceType = deviceType;
        }

        public int getShopNumberType() {
            return shopNumberType;
        }

        public void setShopNumberType(int shopNumberType) {
            this.shopNumberType = shopNumberType;
        }

        public Object getDeviceSize() {
            return deviceSize;
        }

        public void setDeviceSize(Object deviceSize) {
            this.deviceSize = deviceSize;
        }

        public int getServiceState() {
            return serviceState;
        }

        public void setServiceState(int serviceState) {
            this.serviceState = serviceState;
        }

        public boolean isShowVirtualDevice() {
            return showVirtualDevice;
        }

        public void setShowVirtualDevice(boolean showVirtualDevice) {
            this.showVirtualDevice = showVirtualDevice;
        }
    }


    /**
     * One record in dataList; its fields mix primitives that default to 0 (id, tradeState,
     * deviceType, onLineState, defenceDate) with Strings and Objects that default to null.
     */
    public static class DataListBean implements Serializable{

        private int id;
        private String deviceName;
        private String hostId;

        private Object lockId;
        private Object date;
        private Object electricQuantity;
        /**
         * tradeState, deviceType and onLineState are ints with no range check, so any int is
         * stored.
         */
        private int tradeState;
        private Object lockAlias;
        private int deviceType;
        private Object lockMac;
        private Object lockName;

        /**
         * defenceDate is a primitive long, so it reads 0 rather than null when absent.
         */
        private long defenceDate;
        /**
         * defenceState is kept as a String rather than a number or boolean, and it is stored
         * without parsing.
         */
        private String defenceState;
        private int onLineState;

        private String alarmTel;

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

        public long getDefenceDate() {
            return defenceDate;
        }

        public void setDefenceDate(long defenceDate) {
            this.defenceDate = defenceDate;
        }

        public String getDefenceState() {
            return defenceState;
        }

        public void setDefenceState(String defenceState) {
            this.defenceState = defenceState;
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


        public String getSafeID() {
            return safeID;
        }

        public void setSafeID(String safeID) {
            this.safeID = safeID;
        }

        /**
         * Declared after its getter and setter, which is legal in Java; it starts null and has no
         * tie in code to id or hostId.
         */
        private String safeID;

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

        public Object getLockMac() {
            return lockMac;
        }

        public void setLockMac(Object lockMac) {
            this.lockMac = lockMac;
        }

        public Object getLockName() {
            return lockName;
        }

        public void setLockName(Object lockName) {
            this.lockName = lockName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
        /**
         * Returns the stored channel list reference, which is null until setChannels runs; for
         * serialization to work, the stored List must itself be serializable.
         */
        public List<ChannelVideo> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelVideo> channels) {
            this.channels = channels;
        }

        /**
         * Declared after its accessors, like safeID; holds this record's ChannelVideo entries.
         */
        private List<ChannelVideo> channels;

    }

    /**
     * Static nested type of ShopDetailBean referenced by DataListBean's channels list; every field
     * is a String or an int, with no Object-typed field.
     */
    public static class ChannelVideo implements Serializable{
        /**
         * 通道id
         */
        private String channelId;
        /**
         * 主机id
         */
        private String hostId;
        /**
         * 通道安装位置
         */
        private String installationSite;
        /**
         * 通道索引位置
         */
        private int channelIndex;
        /**
         * 通道产品id
         */
        private int productId;
        /**
         * 通道ip地址
         */
        private String videoAddress;
        /**
         * 通道网口端口号
         */
        private String videoPort;

        public String getVideoAddress() {
            return videoAddress;
        }

        public void setVideoAddress(String videoAddress) {
            this.videoAddress = videoAddress;
        }

        /**
         * The port comes back as the String that was stored, so callers must parse it themselves;
         * nothing checks that it is numeric.
         */
        public String getVideoPort() {
            return videoPort;
        }

        public void setVideoPort(String videoPort) {
            this.videoPort = videoPort;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getInstallationSite() {
            return installationSite;
        }

        public void setInstallationSite(String installationSite) {
            this.installationSite = installationSite;
        }

        /**
         * channelIndex defaults to 0, which is indistinguishable from an index that was actually
         * set to 0.
         */
        public int getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(int channelIndex) {
            this.channelIndex = channelIndex;
        }

        public int getProductId() {
            return productId;
        }

        /**
         * Stores productId as given; no lookup or check against known products happens here.
         */
        public void setProductId(int productId) {
            this.productId = productId;
        }



    }
}
