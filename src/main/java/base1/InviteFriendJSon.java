/*
 * Holds a status code and a list of account entries. Each entry is a flat record of account, push
 * and shop fields with plain accessors and no logic. Typed fields such as the long timestamps and
 * int flags default to 0 when never set. Object-typed fields keep any assigned value and return it
 * uncast, so readers must check the runtime type before use. The list itself is null until setList
 * is called.
 */
package base1;

import java.util.List;

public class InviteFriendJSon {

    /**
     * The outer status code is an int, distinct from the Object-typed code field inside ListBean.
     */
    private int code;
    /**
     * No empty list is created by default, so it is null until setList is called, and iteration
     * needs a null check.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested record for one list entry, created independently of an InviteFriendJSon
     * instance.
     */
    public static class ListBean {

        /**
         * An int here, so it defaults to 0, whereas the other beans in this package keep isDelete
         * as an Object.
         */
        private int isDelete;
        /**
         * createDate, modifyDate and activateTime are longs, so large values fit without int
         * overflow; each reads 0 when never set.
         */
        private long createDate;
        private Object creater;
        private long modifyDate;
        private int modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private int accountId;
        private String phone;
        /**
         * Stored as the same String reference passed to setPassword and returned as is by
         * getPassword; no conversion happens in this class.
         */
        private String password;
        private String nameInitial;
        private String name;
        private String nickName;
        private Object headImage;
        private Object sex;
        private Object birthday;
        private Object marriage;
        private Object culture;
        private String address;
        private Object deviceType;
        /**
         * regionId, isLogin, acceptPolice and activated are primitive ints that default to 0, the
         * same as an explicit 0.
         */
        private int regionId;
        private Object regionName;
        private int isLogin;
        private int acceptPolice;
        private Object pushAppId;
        private Object pushUserId;
        private Object pushChannelId;
        private Object pushCompany;
        private Object pushProduction;
        /**
         * These three String fields start as null and are kept exactly as set.
         */
        private String epushIdCombina;
        private String zpushIdCombina;
        private String hpushIdCombina;
        private String invitePhone;
        private Object newPassword;
        private Object employeeId;
        private Object loginType;
        private Object appType;
        private Object employeeDO;
        private Object type;
        private Object shopCount;
        private Object shops;
        private Object shopId;
        /**
         * Belongs to ListBean and is unrelated to the outer int code; getCode on an entry returns
         * this Object, not the response status.
         */
        private Object code;
        private Object version;
        private Object logoutType;
        private Object areaId;
        private Object logId;
        private Object isWeb;
        private Object description;
        private Object startDate;
        private Object endDate;
        private int activated;
        private long activateTime;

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

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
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

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNameInitial() {
            return nameInitial;
        }

        public void setNameInitial(String nameInitial) {
            this.nameInitial = nameInitial;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Object getHeadImage() {
            return headImage;
        }

        public void setHeadImage(Object headImage) {
            this.headImage = headImage;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getMarriage() {
            return marriage;
        }

        public void setMarriage(Object marriage) {
            this.marriage = marriage;
        }

        public Object getCulture() {
            return culture;
        }

        public void setCulture(Object culture) {
            this.culture = culture;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Object deviceType) {
            this.deviceType = deviceType;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public Object getRegionName() {
            return regionName;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public int getAcceptPolice() {
            return acceptPolice;
        }

        public void setAcceptPolice(int acceptPolice) {
            this.acceptPolice = acceptPolice;
        }

        public Object getPushAppId() {
            return pushAppId;
        }

        public void setPushAppId(Object pushAppId) {
            this.pushAppId = pushAppId;
        }

        public Object getPushUserId() {
            return pushUserId;
        }

        public void setPushUserId(Object pushUserId) {
            this.pushUserId = pushUserId;
        }

        public Object getPushChannelId() {
            return pushChannelId;
        }

        public void setPushChannelId(Object pushChannelId) {
            this.pushChannelId = pushChannelId;
        }

        public Object getPushCompany() {
            return pushCompany;
        }

        public void setPushCompany(Object pushCompany) {
            this.pushCompany = pushCompany;
        }

        public Object getPushProduction() {
            return pushProduction;
        }

        public void setPushProduction(Object pushProduction) {
            this.pushProduction = pushProduction;
        }

        public String getEpushIdCombina() {
            return epushIdCombina;
        }

        public void setEpushIdCombina(String epushIdCombina) {
            this.epushIdCombina = epushIdCombina;
        }

        public String getZpushIdCombina() {
            return zpushIdCombina;
        }

        public void setZpushIdCombina(String zpushIdCombina) {
            this.zpushIdCombina = zpushIdCombina;
        }

        public String getHpushIdCombina() {
            return hpushIdCombina;
        }

        public void setHpushIdCombina(String hpushIdCombina) {
            this.hpushIdCombina = hpushIdCombina;
        }

        public String getInvitePhone() {
            return invitePhone;
        }

        public void setInvitePhone(String invitePhone) {
            this.invitePhone = invitePhone;
        }

        public Object getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(Object newPassword) {
            this.newPassword = newPassword;
        }

        public Object getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(Object employeeId) {
            this.employeeId = employeeId;
        }

        public Object getLoginType() {
            return loginType;
        }

        public void setLoginType(Object loginType) {
            this.loginType = loginType;
        }

        public Object getAppType() {
            return appType;
        }

        public void setAppType(Object appType) {
            this.appType = appType;
        }

        public Object getEmployeeDO() {
            return employeeDO;
        }

        public void setEmployeeDO(Object employeeDO) {
            this.employeeDO = employeeDO;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getShopCount() {
            return shopCount;
        }

        public void setShopCount(Object shopCount) {
            this.shopCount = shopCount;
        }

        public Object getShops() {
            return shops;
        }

        public void setShops(Object shops) {
            this.shops = shops;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        /**
         * Returns the entry's Object-typed code, not the int returned by InviteFriendJSon.getCode.
         */
        public Object getCode() {
            return code;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public Object getLogoutType() {
            return logoutType;
        }

        public void setLogoutType(Object logoutType) {
            this.logoutType = logoutType;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getLogId() {
            return logId;
        }

        public void setLogId(Object logId) {
            this.logId = logId;
        }

        public Object getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(Object isWeb) {
            this.isWeb = isWeb;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public int getActivated() {
            return activated;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        /**
         * Returns the long that was set, or 0 when nothing was set.
         */
        public long getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(long activateTime) {
            this.activateTime = activateTime;
        }
    }
}
