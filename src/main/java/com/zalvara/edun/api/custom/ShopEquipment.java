/*
 * Plain bean for one entry in HostShopResp's shop list, filled and read only through its getters
 * and setters. It carries the same scene fields as HostShopModel plus serviceState, manager and
 * creier. It is neither Parcelable nor Serializable and has no JSON annotations, so any mapping
 * depends on the accessor names.
 */
package com.zalvara.edun.api.custom;

public class ShopEquipment {

    private Object isDelete;
    /**
     * createDate is a primitive long and reads 0 when never set.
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
    private Object deviceList;
    /**
     * deviceDatas is untyped here, unlike HostShopModel's typed list, so readers must check and
     * cast whatever structure was stored.
     */
    private Object deviceDatas;
    /**
     * isDefault and isShowPatrolRecord are int flags, not booleans, so any int value is possible
     * and code reading them decides which values count as set.
     */
    private int isDefault;
    private int isShowPatrolRecord;
    private Object serviceState;
    /**
     * manager is a boolean exposed through isManager, the JavaBean form for boolean getters, so
     * its property name is manager.
     */
    private boolean manager;
    private Object creier;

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

    public Object getDeviceDatas() {
        return deviceDatas;
    }

    /**
     * Stores the given reference as is, with no type check.
     */
    public void setDeviceDatas(Object deviceDatas) {
        this.deviceDatas = deviceDatas;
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

    public Object getServiceState() {
        return serviceState;
    }

    public void setServiceState(Object serviceState) {
        this.serviceState = serviceState;
    }

    /**
     * Returns false when manager was never set.
     */
    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    /**
     * creier has its own accessors and is stored independently of creater.
     */
    public Object getCreier() {
        return creier;
    }

    public void setCreier(Object creier) {
        this.creier = creier;
    }
}
