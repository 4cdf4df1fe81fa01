/*
 * Holds a home listing as a status code, a list of per-device entries and one result record
 * describing the home itself. All methods are plain accessors with no logic. The two nested beans
 * declare similarly named fields with different types, so the same name can return different types
 * depending on which bean is read.
 */
package base1;

import java.util.List;

public class HomeDetailJson {

    /**
     * Reads 0 when never set, the same as an explicit 0.
     */
    private int code;

    /**
     * No default list is created, so it is null until setDataList is called, and callers must
     * check for null before iterating.
     */
    private List<DataListBean> dataList;

    /**
     * Null until setResult is called.
     */
    private ResultBean result;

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
     * One entry of dataList; fields and accessors are interleaved, but declaration order has no
     * effect on Java field access.
     */
    public static class DataListBean {
        /**
         * Starts at -1 instead of the int default of 0, so an entry whose count was never set
         * reports -1 rather than 0.
         */
        private int healthReportCount=-1;
        private String safeID;

        public int getHealthReportCount() {
            return healthReportCount;
        }

        public void setHealthReportCount(int healthReportCount) {
            this.healthReportCount = healthReportCount;
        }

        /**
         * Returns the int field deviceType declared further down, whereas ResultBean.getDeviceType
         * returns an Object.
         */
        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        private String hostId;
        private int tradeState;
        /**
         * Object-typed lock and state fields keep any assigned value as is, and callers must check
         * the runtime type before casting.
         */
        private Object lockId;
        private Object date;
        private Object electricQuantity;
        private Object lockAlias;
        private Object lockMac;
        private Object lockName;
        private String deviceName;
        private Object defenceState;
        private int deviceType;

        public Object getAlarmTel() {
            return alarmTel;
        }

        public void setAlarmTel(Object alarmTel) {
            this.alarmTel = alarmTel;
        }

        /**
         * Backs getAlarmTel and setAlarmTel above; null until set.
         */
        private Object alarmTel;
        /**
         * An int here, while ResultBean keeps its id as an Object.
         */
        private int id;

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
    }

    /**
     * Describes the home record itself; several of its fields share names with DataListBean, but
     * their types differ.
     */
    public static class ResultBean {
        private String address;
        private Object isDelete;
        private long createDate;
        private Object creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private Object id;
        private String name;
        private String entityId;
        private Object sceneNo;
        private Object entityIds;
        private Object logo;

        /**
         * Reads the int isDefault declared below, which defaults to 0 when never set.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        private Object deviceId;
        /**
         * Typed Object here, unlike the int deviceType in DataListBean, so the value is returned
         * uncast.
         */
        private Object deviceType;
        private Object shopNumberType;
        private Object deviceSize;
        private Object serviceState;
        /**
         * Defaults to false and is read through isShowVirtualDevice.
         */
        private boolean showVirtualDevice;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * A primitive int that defaults to 0.
         */
        private int type;

        private int isDefault;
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


        public String getEntityId() {
            return entityId;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public Object getSceneNo() {
            return sceneNo;
        }

        public void setSceneNo(Object sceneNo) {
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

        public Object getShopNumberType() {
            return shopNumberType;
        }

        public void setShopNumberType(Object shopNumberType) {
            this.shopNumberType = shopNumberType;
        }

        public Object getDeviceSize() {
            return deviceSize;
        }

        public void setDeviceSize(Object deviceSize) {
            this.deviceSize = deviceSize;
        }

        public Object getServiceState() {
            return serviceState;
        }

        public void setServiceState(Object serviceState) {
            this.serviceState = serviceState;
        }

        public boolean isShowVirtualDevice() {
            return showVirtualDevice;
        }

        public void setShowVirtualDevice(boolean showVirtualDevice) {
            this.showVirtualDevice = showVirtualDevice;
        }
    }
}
