/*
 * Holds one device record as a status code plus a single nested result object, with no logic
 * beyond plain field access. Every accessor reads or writes exactly one field with no checks or
 * conversion, so whatever is set is returned unchanged. Fields typed Object accept any value and
 * come back uncast, so callers must test the runtime type before using them. Primitive fields
 * start at 0 or false and reference fields at null until a setter runs, so an instance that was
 * never filled still answers every getter without throwing.
 */
package base1;

public class EquipmentDetailJson {

    /**
     * Null until setResult is called, so a chained call such as getResult().getDeviceName() throws
     * a NullPointerException on an instance that was never filled.
     */
    private ResultBean result;
    /**
     * A primitive int, so it reads 0 when never set, and an unset code cannot be told apart from a
     * code that was set to 0.
     */
    private int code;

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

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * EquipmentDetailJson instance; it is reached only through the outer result field.
     */
    public static class ResultBean {

        /**
         * This and the other Object-typed fields keep whatever value was assigned, so getIsDelete
         * may return a Boolean, a Number, a String or null, and callers should check with
         * instanceof before casting.
         */
        private Object isDelete;
        /**
         * Kept as a long, so values above the int limit of 2147483647 fit without overflow; it
         * defaults to 0 when never set.
         */
        private long createDate;
        private int creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        /**
         * The int fields id, sceneId, deviceType, sceneType and operRight all default to 0, which
         * is indistinguishable from an explicit 0.
         */
        private int id;
        private int sceneId;
        private String deviceId;
        private String serialNo;
        private String deviceName;
        private Object deviceAlias;
        private int deviceType;
        private Object order;
        private Object entityId;
        private Object entityIds;
        private String logo;
        private String sceneName;
        private String brand;
        /**
         * Defaults to false; the getter follows the boolean bean form isShowVirtualDevice rather
         * than getShowVirtualDevice.
         */
        private boolean showVirtualDevice;
        private Object icon;
        private int sceneType;
        private int operRight;
        private Object lockKeyId;
        private String accessSign;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSceneId() {
            return sceneId;
        }

        public void setSceneId(int sceneId) {
            this.sceneId = sceneId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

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

        public Object getDeviceAlias() {
            return deviceAlias;
        }

        public void setDeviceAlias(Object deviceAlias) {
            this.deviceAlias = deviceAlias;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public Object getOrder() {
            return order;
        }

        public void setOrder(Object order) {
            this.order = order;
        }

        public Object getEntityId() {
            return entityId;
        }

        public void setEntityId(Object entityId) {
            this.entityId = entityId;
        }

        public Object getEntityIds() {
            return entityIds;
        }

        public void setEntityIds(Object entityIds) {
            this.entityIds = entityIds;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public boolean isShowVirtualDevice() {
            return showVirtualDevice;
        }

        public void setShowVirtualDevice(boolean showVirtualDevice) {
            this.showVirtualDevice = showVirtualDevice;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public int getSceneType() {
            return sceneType;
        }

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        public int getOperRight() {
            return operRight;
        }

        public void setOperRight(int operRight) {
            this.operRight = operRight;
        }

        public Object getLockKeyId() {
            return lockKeyId;
        }

        public void setLockKeyId(Object lockKeyId) {
            this.lockKeyId = lockKeyId;
        }

        public String getAccessSign() {
            return accessSign;
        }

        public void setAccessSign(String accessSign) {
            this.accessSign = accessSign;
        }
    }
}
