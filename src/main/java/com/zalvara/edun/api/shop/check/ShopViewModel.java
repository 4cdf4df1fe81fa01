/*
 * Holds one shop record as a flat, mutable bean of private fields, each exposed through a public
 * getter and setter pair. Getters return the stored value and setters overwrite it, with no
 * checks, no conversion and no values derived from other fields. Fields typed int or long start at
 * 0 and can never read as null, while String and Object fields start as null. Object fields keep
 * whatever instance was assigned, so readers must test its type before casting. No field depends
 * on another, so the accessors may be called in any order.
 */
package com.zalvara.edun.api.shop.check;

/**
 * No constructor is declared, so the implicit no-argument one gives an instance with every field
 * at its default value. The class overrides neither equals nor hashCode nor toString, so two
 * instances holding equal values still compare unequal. Sets and map keys therefore work by
 * identity only.
 */
public class ShopViewModel {

    /**
     * String fields such as this one stay null until a setter runs. The setter stores whatever it
     * is given, including null or an empty string, so readers must handle both before calling
     * string methods.
     */
    private String shopStyleName;
    /**
     * Typed int, so an absent value and an explicit 0 both read back as 0 and cannot be told
     * apart. This holds for every primitive field in the class.
     */
    private int isDelete;
    /**
     * Typed long rather than int, so values above the int limit of 2,147,483,647 fit without
     * overflow. modifyDate below shares this type, and a reader that narrows either one to int
     * silently loses the high bits.
     */
    private long createDate;
    private int creater;
    private long modifyDate;
    private int modifier;
    /**
     * From here on many fields are typed Object. The setter accepts any instance, such as a boxed
     * number, a string or a collection, and the getter returns it unchanged. A caller expecting an
     * Integer must therefore check with instanceof first, or a direct cast can throw
     * ClassCastException.
     */
    private Object pageSize;
    private Object pageIndex;
    private Object pageStartNum;
    /**
     * This identifier is a primitive int, while id further down is typed Object. The two cannot be
     * compared with == or equals until the Object one is cast or the int is boxed.
     */
    private int shopId;
    private Object shopNameInitial;
    private Object shopNo;
    private Object areaId;
    private Object patrolAreaId;
    private Object vipAreaId;
    private int companyId;
    private String shopName;
    private int shopStyle;
    private String shopAddress;
    private Object longitude;
    private Object latitude;
    private Object shopNfc;
    private Object simCard;
    private Object simStartTime;
    private Object simEndTime;
    private Object upLoadAddress;
    /**
     * Like the other int fields here, no constant or range limits the values this field accepts,
     * so any int, negative included, is stored.
     */
    private int shopState;
    private Object whetherPatrol;
    private Object isPeopleCounting;
    private int isUsing;
    private String shopRemark;
    private String shopContactPerson;
    private Object notSend;
    /**
     * province, town and county are three independent ints with no link between them. A caller
     * that needs them to agree must set each one itself.
     */
    private int province;
    private int town;
    private int county;
    /**
     * address is an Object while shopAddress above is a String. They are stored independently, so
     * setting one never updates the other.
     */
    private Object address;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 pass through unchanged. Code
     * that treats it as a flag must decide how to read such values.
     */
    private int isDefault;
    private Object patrolAreaName;
    private Object odex;
    private Object otype;
    private String leader;
    private Object leaderInitial;
    private String leaderPhone;
    /**
     * Nested data assigned to fields such as this one is held as a plain Object. This class never
     * converts it into a typed model.
     */
    private Object shopPackageDO;
    private Object packageDO;
    private Object shopDevices;
    private Object areaName;
    private Object roleIds;
    private Object serviceDO;
    private Object state;
    private Object count;
    private Object bigNum;
    private Object smallNum;
    private Object packageName;
    private Object packageFee;
    private Object packageServiceTime;
    private Object serviceId;
    private Object areaIds;
    private Object vipAreaIds;
    private Object areaIdsStr;
    private Object vipAreaIdsStr;
    private Object accountId;
    private Object endDate;
    private Object startDate;
    private Object defenceState;
    private Object onLineState;
    private Object type;
    private Object channelDOs;
    private Object hostId;
    private Object pushAlarmType;
    private Object deviceAlarm;
    private Object deviceIPC;
    private Object deviceCounting;
    private Object defenceTime;
    private Object undefenceTime;
    private Object isToday;
    /**
     * sTime and eTime begin with a single lowercase letter followed by a capital, which affects
     * how their accessor names map back to property names.
     */
    private Object sTime;
    private Object eTime;
    private Object shopIds;
    private Object id;
    private int isWeb;
    private Object userType;
    private Object hostSerial;
    private Object hostType;
    private Object search;
    private Object servicePhone;
    private int patrolNumber;
    private Object patrolAddId;
    private Object isDeployed;
    private Object isRemoval;
    private Object deployedCountDown;
    private Object isMon;
    private Object isTue;
    private Object isWed;
    private Object isThu;
    private Object isFri;
    private Object isSta;
    private Object isSun;
    private Object unLineDate;
    private Object deviceStyle;
    private Object factoryType;
    private int signalLevel;
    private Object nowTime;
    /**
     * minute is a plain int with no range check. A value such as 75 or -1 is stored as given, and
     * any normalising is left to the caller.
     */
    private int minute;
    private Object date;
    private Object sortType;
    private Object newAreaId;
    private Object patrolAreaIds;
    private Object patrolStatus;
    private Object charge;
    /**
     * videoNum is kept exactly as set. The class never derives it from other fields such as
     * shopDevices or channelDOs, so it can disagree with them.
     */
    private int videoNum;
    private Object districtName;
    private int shopNumberType;

    /**
     * Returns the stored reference without copying it. String is immutable, so callers cannot
     * change the stored value through it.
     */
    public String getShopStyleName() {
        return shopStyleName;
    }

    /**
     * Overwrites the previous value unconditionally, and passing null clears it.
     */
    public void setShopStyleName(String shopStyleName) {
        this.shopStyleName = shopStyleName;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Returns the raw long, with no conversion or formatting applied.
     */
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

    /**
     * Returns the same Object instance that was set. If that is a mutable type such as a list or
     * map, changes made through the returned reference also show up in this model.
     */
    public Object getPageSize() {
        return pageSize;
    }

    /**
     * Stores the argument by reference without copying it, so the caller and this model share one
     * instance afterwards.
     */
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
     * Reads the primitive shop id, which is 0 on a fresh instance.
     */
    public int getShopId() {
        return shopId;
    }

    /**
     * Accepts any int, including 0 and negatives, and checks nothing for uniqueness.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Object getShopNameInitial() {
        return shopNameInitial;
    }

    public void setShopNameInitial(Object shopNameInitial) {
        this.shopNameInitial = shopNameInitial;
    }

    public Object getShopNo() {
        return shopNo;
    }

    public void setShopNo(Object shopNo) {
        this.shopNo = shopNo;
    }

    public Object getAreaId() {
        return areaId;
    }

    public void setAreaId(Object areaId) {
        this.areaId = areaId;
    }

    public Object getPatrolAreaId() {
        return patrolAreaId;
    }

    public void setPatrolAreaId(Object patrolAreaId) {
        this.patrolAreaId = patrolAreaId;
    }

    public Object getVipAreaId() {
        return vipAreaId;
    }

    public void setVipAreaId(Object vipAreaId) {
        this.vipAreaId = vipAreaId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopStyle() {
        return shopStyle;
    }

    public void setShopStyle(int shopStyle) {
        this.shopStyle = shopStyle;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    /**
     * Longitude and latitude are typed Object, so a value may be stored as any Number subtype or
     * as text. Convert through Number or parse a String rather than casting straight to Double.
     */
    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public Object getShopNfc() {
        return shopNfc;
    }

    public void setShopNfc(Object shopNfc) {
        this.shopNfc = shopNfc;
    }

    public Object getSimCard() {
        return simCard;
    }

    public void setSimCard(Object simCard) {
        this.simCard = simCard;
    }

    public Object getSimStartTime() {
        return simStartTime;
    }

    public void setSimStartTime(Object simStartTime) {
        this.simStartTime = simStartTime;
    }

    public Object getSimEndTime() {
        return simEndTime;
    }

    public void setSimEndTime(Object simEndTime) {
        this.simEndTime = simEndTime;
    }

    public Object getUpLoadAddress() {
        return upLoadAddress;
    }

    public void setUpLoadAddress(Object upLoadAddress) {
        this.upLoadAddress = upLoadAddress;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    public Object getWhetherPatrol() {
        return whetherPatrol;
    }

    public void setWhetherPatrol(Object whetherPatrol) {
        this.whetherPatrol = whetherPatrol;
    }

    public Object getIsPeopleCounting() {
        return isPeopleCounting;
    }

    public void setIsPeopleCounting(Object isPeopleCounting) {
        this.isPeopleCounting = isPeopleCounting;
    }

    public int getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public String getShopContactPerson() {
        return shopContactPerson;
    }

    public void setShopContactPerson(String shopContactPerson) {
        this.shopContactPerson = shopContactPerson;
    }

    public Object getNotSend() {
        return notSend;
    }

    public void setNotSend(Object notSend) {
        this.notSend = notSend;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public int getTown() {
        return town;
    }

    public void setTown(int town) {
        this.town = town;
    }

    public int getCounty() {
        return county;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     * Returns the stored int as is, with no mapping to a boolean.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public Object getPatrolAreaName() {
        return patrolAreaName;
    }

    public void setPatrolAreaName(Object patrolAreaName) {
        this.patrolAreaName = patrolAreaName;
    }

    public Object getOdex() {
        return odex;
    }

    public void setOdex(Object odex) {
        this.odex = odex;
    }

    public Object getOtype() {
        return otype;
    }

    public void setOtype(Object otype) {
        this.otype = otype;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public Object getLeaderInitial() {
        return leaderInitial;
    }

    public void setLeaderInitial(Object leaderInitial) {
        this.leaderInitial = leaderInitial;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public Object getShopPackageDO() {
        return shopPackageDO;
    }

    public void setShopPackageDO(Object shopPackageDO) {
        this.shopPackageDO = shopPackageDO;
    }

    public Object getPackageDO() {
        return packageDO;
    }

    public void setPackageDO(Object packageDO) {
        this.packageDO = packageDO;
    }

    public Object getShopDevices() {
        return shopDevices;
    }

    public void setShopDevices(Object shopDevices) {
        this.shopDevices = shopDevices;
    }

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public Object getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(Object roleIds) {
        this.roleIds = roleIds;
    }

    public Object getServiceDO() {
        return serviceDO;
    }

    public void setServiceDO(Object serviceDO) {
        this.serviceDO = serviceDO;
    }

    /**
     * state is separate from shopState above: this one is typed Object and that one int. No
     * accessor ties them together.
     */
    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getBigNum() {
        return bigNum;
    }

    public void setBigNum(Object bigNum) {
        this.bigNum = bigNum;
    }

    public Object getSmallNum() {
        return smallNum;
    }

    public void setSmallNum(Object smallNum) {
        this.smallNum = smallNum;
    }

    public Object getPackageName() {
        return packageName;
    }

    public void setPackageName(Object packageName) {
        this.packageName = packageName;
    }

    public Object getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(Object packageFee) {
        this.packageFee = packageFee;
    }

    public Object getPackageServiceTime() {
        return packageServiceTime;
    }

    public void setPackageServiceTime(Object packageServiceTime) {
        this.packageServiceTime = packageServiceTime;
    }

    public Object getServiceId() {
        return serviceId;
    }

    public void setServiceId(Object serviceId) {
        this.serviceId = serviceId;
    }

    public Object getAreaIds() {
        return areaIds;
    }

    /**
     * areaIds and areaIdsStr are stored separately, and the class never builds one from the other.
     * They stay in step only if callers set both.
     */
    public void setAreaIds(Object areaIds) {
        this.areaIds = areaIds;
    }

    public Object getVipAreaIds() {
        return vipAreaIds;
    }

    public void setVipAreaIds(Object vipAreaIds) {
        this.vipAreaIds = vipAreaIds;
    }

    public Object getAreaIdsStr() {
        return areaIdsStr;
    }

    public void setAreaIdsStr(Object areaIdsStr) {
        this.areaIdsStr = areaIdsStr;
    }

    public Object getVipAreaIdsStr() {
        return vipAreaIdsStr;
    }

    public void setVipAreaIdsStr(Object vipAreaIdsStr) {
        this.vipAreaIdsStr = vipAreaIdsStr;
    }

    public Object getAccountId() {
        return accountId;
    }

    public void setAccountId(Object accountId) {
        this.accountId = accountId;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getDefenceState() {
        return defenceState;
    }

    public void setDefenceState(Object defenceState) {
        this.defenceState = defenceState;
    }

    public Object getOnLineState() {
        return onLineState;
    }

    public void setOnLineState(Object onLineState) {
        this.onLineState = onLineState;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getChannelDOs() {
        return channelDOs;
    }

    public void setChannelDOs(Object channelDOs) {
        this.channelDOs = channelDOs;
    }

    public Object getHostId() {
        return hostId;
    }

    public void setHostId(Object hostId) {
        this.hostId = hostId;
    }

    public Object getPushAlarmType() {
        return pushAlarmType;
    }

    public void setPushAlarmType(Object pushAlarmType) {
        this.pushAlarmType = pushAlarmType;
    }

    public Object getDeviceAlarm() {
        return deviceAlarm;
    }

    public void setDeviceAlarm(Object deviceAlarm) {
        this.deviceAlarm = deviceAlarm;
    }

    public Object getDeviceIPC() {
        return deviceIPC;
    }

    public void setDeviceIPC(Object deviceIPC) {
        this.deviceIPC = deviceIPC;
    }

    public Object getDeviceCounting() {
        return deviceCounting;
    }

    public void setDeviceCounting(Object deviceCounting) {
        this.deviceCounting = deviceCounting;
    }

    public Object getDefenceTime() {
        return defenceTime;
    }

    public void setDefenceTime(Object defenceTime) {
        this.defenceTime = defenceTime;
    }

    public Object getUndefenceTime() {
        return undefenceTime;
    }

    public void setUndefenceTime(Object undefenceTime) {
        this.undefenceTime = undefenceTime;
    }

    public Object getIsToday() {
        return isToday;
    }

    public void setIsToday(Object isToday) {
        this.isToday = isToday;
    }

    /**
     * The accessor capitalises the first letter of sTime. Under the JavaBeans decapitalize rule, a
     * name whose first two letters are capitals, as in STime, keeps its case. Tools that derive
     * property names from this getter therefore see STime rather than sTime.
     */
    public Object getSTime() {
        return sTime;
    }

    public void setSTime(Object sTime) {
        this.sTime = sTime;
    }

    /**
     * The same capitalisation applies here, so the property derived from getETime is ETime.
     */
    public Object getETime() {
        return eTime;
    }

    public void setETime(Object eTime) {
        this.eTime = eTime;
    }

    public Object getShopIds() {
        return shopIds;
    }

    public void setShopIds(Object shopIds) {
        this.shopIds = shopIds;
    }

    /**
     * Returns the Object-typed id, which is separate from the int shopId. Each can hold a
     * different value without the other changing.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public int getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(int isWeb) {
        this.isWeb = isWeb;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Object getHostSerial() {
        return hostSerial;
    }

    public void setHostSerial(Object hostSerial) {
        this.hostSerial = hostSerial;
    }

    public Object getHostType() {
        return hostType;
    }

    public void setHostType(Object hostType) {
        this.hostType = hostType;
    }

    public Object getSearch() {
        return search;
    }

    public void setSearch(Object search) {
        this.search = search;
    }

    public Object getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(Object servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getPatrolNumber() {
        return patrolNumber;
    }

    /**
     * Accepts negatives, and nothing ties this value to patrolAreaIds or patrolStatus.
     */
    public void setPatrolNumber(int patrolNumber) {
        this.patrolNumber = patrolNumber;
    }

    public Object getPatrolAddId() {
        return patrolAddId;
    }

    public void setPatrolAddId(Object patrolAddId) {
        this.patrolAddId = patrolAddId;
    }

    public Object getIsDeployed() {
        return isDeployed;
    }

    public void setIsDeployed(Object isDeployed) {
        this.isDeployed = isDeployed;
    }

    public Object getIsRemoval() {
        return isRemoval;
    }

    public void setIsRemoval(Object isRemoval) {
        this.isRemoval = isRemoval;
    }

    /**
     * Returned untouched, and nothing here decrements it over time.
     */
    public Object getDeployedCountDown() {
        return deployedCountDown;
    }

    public void setDeployedCountDown(Object deployedCountDown) {
        this.deployedCountDown = deployedCountDown;
    }

    /**
     * This getter and the six getters that follow, through getIsSun, each return their own Object
     * field. None of them is derived from the others or from date.
     */
    public Object getIsMon() {
        return isMon;
    }

    public void setIsMon(Object isMon) {
        this.isMon = isMon;
    }

    public Object getIsTue() {
        return isTue;
    }

    public void setIsTue(Object isTue) {
        this.isTue = isTue;
    }

    public Object getIsWed() {
        return isWed;
    }

    public void setIsWed(Object isWed) {
        this.isWed = isWed;
    }

    public Object getIsThu() {
        return isThu;
    }

    public void setIsThu(Object isThu) {
        this.isThu = isThu;
    }

    public Object getIsFri() {
        return isFri;
    }

    public void setIsFri(Object isFri) {
        this.isFri = isFri;
    }

    public Object getIsSta() {
        return isSta;
    }

    public void setIsSta(Object isSta) {
        this.isSta = isSta;
    }

    public Object getIsSun() {
        return isSun;
    }

    public void setIsSun(Object isSun) {
        this.isSun = isSun;
    }

    public Object getUnLineDate() {
        return unLineDate;
    }

    public void setUnLineDate(Object unLineDate) {
        this.unLineDate = unLineDate;
    }

    public Object getDeviceStyle() {
        return deviceStyle;
    }

    public void setDeviceStyle(Object deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public Object getFactoryType() {
        return factoryType;
    }

    public void setFactoryType(Object factoryType) {
        this.factoryType = factoryType;
    }

    /**
     * Returns the stored int with no clamping. A reader that indexes an array or picks a level by
     * this value must bound it itself.
     */
    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public Object getNowTime() {
        return nowTime;
    }

    public void setNowTime(Object nowTime) {
        this.nowTime = nowTime;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Stores the value as given, so setMinute(75) leaves 75 in place rather than rolling over into
     * an hour.
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * date is typed Object, unlike createDate and modifyDate, which are long. A reader cannot
     * assume the same representation for all three.
     */
    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getSortType() {
        return sortType;
    }

    public void setSortType(Object sortType) {
        this.sortType = sortType;
    }

    public Object getNewAreaId() {
        return newAreaId;
    }

    /**
     * Independent of areaId and areaIds, so setting newAreaId leaves those untouched.
     */
    public void setNewAreaId(Object newAreaId) {
        this.newAreaId = newAreaId;
    }

    public Object getPatrolAreaIds() {
        return patrolAreaIds;
    }

    public void setPatrolAreaIds(Object patrolAreaIds) {
        this.patrolAreaIds = patrolAreaIds;
    }

    public Object getPatrolStatus() {
        return patrolStatus;
    }

    public void setPatrolStatus(Object patrolStatus) {
        this.patrolStatus = patrolStatus;
    }

    public Object getCharge() {
        return charge;
    }

    public void setCharge(Object charge) {
        this.charge = charge;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public Object getDistrictName() {
        return districtName;
    }

    public void setDistrictName(Object districtName) {
        this.districtName = districtName;
    }

    /**
     * Returns 0 when the field was never set, the same as an explicit 0.
     */
    public int getShopNumberType() {
        return shopNumberType;
    }

    /**
     * Last setter of the bean. Like the rest, it neither validates the value nor notifies anything
     * of the change.
     */
    public void setShopNumberType(int shopNumberType) {
        this.shopNumberType = shopNumberType;
    }
}
