/*
 * Carries a status code and a single ResultBean that groups scene entries into three lists plus
 * several counts. All three lists share the UsualListBean element type, so an entry has the same
 * shape whichever list holds it. Every accessor only stores or returns a field, with no
 * validation, copying or derived values; the counts are separate fields and are not computed from
 * the lists.
 */
package base1;

import java.util.List;

/**
 * A new instance has result null and code 0, so callers must check result for null before reading
 * through it.
 */
public class ScenceManageJson {
    private ResultBean result;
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
     * Static nested, so instances exist without an outer ScenceManageJson; it is attached only
     * through setResult.
     */
    public static class ResultBean {
        /**
         * shopCount, homeCount and carCount are independent ints; nothing ties them to the sizes
         * of shopList, homeList and carList, so they can disagree.
         */
        private int shopCount;
        private int homeCount;
        private int carCount;
        /**
         * isBind is an int rather than a boolean; the code gives no meaning to its values and
         * accepts any int.
         */
        private int isBind;
        private int deviceCount;
        /**
         * The three lists are null until set and are kept by reference; the same UsualListBean
         * object may sit in more than one list.
         */
        private List<UsualListBean> shopList;
        private List<UsualListBean> homeList;
        private List<UsualListBean> carList;

        public int getShopCount() {
            return shopCount;
        }

        public void setShopCount(int shopCount) {
            this.shopCount = shopCount;
        }

        public int getHomeCount() {
            return homeCount;
        }

        public void setHomeCount(int homeCount) {
            this.homeCount = homeCount;
        }

        public int getCarCount() {
            return carCount;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public List<UsualListBean> getShopList() {
            return shopList;
        }

        /**
         * Stores the caller's list itself, so later edits to that list are visible through
         * getShopList.
         */
        public void setShopList(List<UsualListBean> shopList) {
            this.shopList = shopList;
        }

        public List<UsualListBean> getHomeList() {
            return homeList;
        }

        public void setHomeList(List<UsualListBean> homeList) {
            this.homeList = homeList;
        }

        public List<UsualListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<UsualListBean> carList) {
            this.carList = carList;
        }

        /**
         * One scene entry; unlike modifyDate, which is an Object, createDate is a primitive long,
         * so it defaults to 0 and can never be null.
         */
        public static class UsualListBean {
            private Object isDelete;
            private long createDate;
            private Object creater;
            private Object modifyDate;
            private Object modifier;
            private int sceneId;
            private String sceneName;
            private int sceneType;
            /**
             * This per-entry deviceCount is separate from ResultBean's own deviceCount; neither is
             * derived from the other.
             */
            private int deviceCount;
            private int accountType;
            private String shopNo;
            /**
             * deviceList and deviceDatas are plain Object fields, so no element type is checked
             * when they are set.
             */
            private Object deviceList;
            private Object deviceDatas;
            private int isDefault;
            private int isShowPatrolRecord;
            private Object serviceState;
            /**
             * The only boolean in the class; its getter is named isManager, following the
             * JavaBeans boolean convention, while the int flags use get.
             */
            private boolean manager;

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

            public void setDeviceDatas(Object deviceDatas) {
                this.deviceDatas = deviceDatas;
            }

            /**
             * isDefault and isShowPatrolRecord are ints read through getIsDefault and
             * getIsShowPatrolRecord, so they default to 0 rather than false.
             */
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

            public boolean isManager() {
                return manager;
            }

            /**
             * Overwrites the flag; no other state in the entry depends on it.
             */
            public void setManager(boolean manager) {
                this.manager = manager;
            }
        }
    }
}
