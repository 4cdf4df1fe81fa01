/*
 * Holds one shop record as a plain mutable bean: a default constructor, private fields, and one
 * public getter and setter per field, with no logic between them. Every setter stores its argument
 * as given and every getter returns the stored value, so the class enforces no rules and any
 * checking falls to callers. Primitive fields read as 0 until set, while the many Object fields
 * read as null and accept any value, so a reader must test and cast them. Because the class is
 * Serializable, an instance can be written to and read from Java object streams.
 */
package base1;

import java.io.Serializable;

/**
 * Java serialization writes every field here, since none is transient or static. A value in one of
 * the Object fields is written only if it is itself serializable. For example, a
 * java.util.ArrayList of Strings in channelDOs works, but an object whose class does not implement
 * Serializable makes ObjectOutputStream.writeObject throw NotSerializableException.
 */
public class ListBean implements Serializable {

    /**
     * The int and long fields cannot hold null and start at 0, so a getter cannot tell an unset
     * value from a real zero. A shopId of 0 after construction only means setShopId has not stored
     * anything else.
     */
    private int shopId;
    private String shopName;
    private int companyId;
    private int areaId;
    private int creater;
    private int modifier;
    /**
     * Object-typed fields like this one accept a value of any class, including null, and the
     * compiler checks nothing. A caller that stores an Integer and later casts the result of
     * getType to String gets a ClassCastException at run time.
     */
    private Object type;
    private int userType;
    private Object id;
    private Object accountId;
    private String shopAddress;
    private String shopNo;
    private int shopState;
    /**
     * Coordinates are kept as text, unlike the double fields of PositionEntity, so turning them
     * into numbers needs parsing. Double.parseDouble on "30.5" gives 30.5, an empty or non-numeric
     * string throws NumberFormatException, and a null field throws NullPointerException, so
     * callers should check before converting.
     */
    private String longitude;
    private String latitude;
    private int patrolNumber;
    private String shopContactPerson;
    private int shopStyle;
    private int deviceIPC;
    private int deviceAlarm;
    private int signalLevel;
    private int minute;
    private int whetherPatrol;
    private Object patrolAddId;
    private int deviceCounting;
    private String shopRemark;
    private int isUsing;
    /**
     * Both stamps are long rather than int, so values larger than 2147483647, the int maximum, fit
     * without overflow. Copying one into an int variable needs a cast, which silently drops the
     * high bits.
     */
    private long createDate;
    private long modifyDate;
    private String shopNameInitial;
    private String upLoadAddress;
    private int isDelete;
    private int isWeb;
    private Object smallNum;
    private Object roleIds;
    private Object serviceDO;
    private Object state;
    private Object count;
    private Object bigNum;
    private Object packageName;
    private Object packageFee;
    private Object packageServiceTime;
    private Object serviceId;
    private Object areaIds;
    private Object vipAreaIds;
    private Object areaIdsStr;
    private Object vipAreaIdsStr;
    private Object vipAreaId;
    /**
     * Paging and search inputs have the same Object type as the data fields, and nothing here
     * relates pageSize, pageIndex and pageStartNum to each other. Any arithmetic on them must be
     * done by the caller after a cast and a null check.
     */
    private Object pageSize;
    private Object pageIndex;
    private Object pageStartNum;
    private Object endDate;
    private Object startDate;
    private Object defenceState;
    private Object onLineState;
    private Object channelDOs;
    private Object hostId;
    private Object pushAlarmType;
    private Object defenceTime;
    private Object undefenceTime;
    private Object isToday;
    /**
     * The accessors for sTime and eTime are named getSTime/setSTime and getETime/setETime. Under
     * standard JavaBeans introspection a name whose first two letters are capitals keeps its case,
     * so these properties are reported as STime and ETime, not sTime and eTime. Tools that match
     * property names to field names see that difference.
     */
    private Object sTime;
    private Object eTime;
    private Object shopIds;
    private Object hostSerial;
    private Object hostType;
    private Object search;
    private Object servicePhone;
    private Object shopTypeName;
    private Object isDeployed;
    private Object isRemoval;
    private Object deployedCountDown;
    /**
     * These seven fields, like the rest, are Object rather than boolean. Their accessors therefore
     * use the get prefix, such as getIsMon, and a Boolean stored here must be cast back by the
     * reader, with null possible when nothing was set.
     */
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
    private Object nowTime;
    private Object date;
    private Object sortType;
    private Object areaName;
    private Object shopNfc;
    private Object simCard;
    private Object shopDevices;
    private Object simStartTime;
    private Object simEndTime;
    private Object isPeopleCounting;
    private Object leader;
    private Object leaderInitial;
    private Object leaderPhone;
    private Object shopPackageDO;
    private Object packageDO;

    /**
     * getShopId returns the stored int directly, and with no set call it yields the default 0. The
     * setter accepts any int, negatives included, since this class checks no range.
     */
    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    /**
     * Returns whatever object was last stored, or null if setType was never called or was given
     * null. The stored reference itself is returned, not a copy.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getAccountId() {
        return accountId;
    }

    public void setAccountId(Object accountId) {
        this.accountId = accountId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public int getShopState() {
        return shopState;
    }

    public void setShopState(int shopState) {
        this.shopState = shopState;
    }

    /**
     * Returns the coordinate text exactly as stored, with no trimming or validation, so
     * surrounding spaces or an empty string reach whoever parses it.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getPatrolNumber() {
        return patrolNumber;
    }

    public void setPatrolNumber(int patrolNumber) {
        this.patrolNumber = patrolNumber;
    }

    public String getShopContactPerson() {
        return shopContactPerson;
    }

    public void setShopContactPerson(String shopContactPerson) {
        this.shopContactPerson = shopContactPerson;
    }

    public int getShopStyle() {
        return shopStyle;
    }

    public void setShopStyle(int shopStyle) {
        this.shopStyle = shopStyle;
    }

    public int getDeviceIPC() {
        return deviceIPC;
    }

    public void setDeviceIPC(int deviceIPC) {
        this.deviceIPC = deviceIPC;
    }

    public int getDeviceAlarm() {
        return deviceAlarm;
    }

    public void setDeviceAlarm(int deviceAlarm) {
        this.deviceAlarm = deviceAlarm;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getWhetherPatrol() {
        return whetherPatrol;
    }

    public void setWhetherPatrol(int whetherPatrol) {
        this.whetherPatrol = whetherPatrol;
    }

    public Object getPatrolAddId() {
        return patrolAddId;
    }

    public void setPatrolAddId(Object patrolAddId) {
        this.patrolAddId = patrolAddId;
    }

    public int getDeviceCounting() {
        return deviceCounting;
    }

    public void setDeviceCounting(int deviceCounting) {
        this.deviceCounting = deviceCounting;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    /**
     * Returns the long stamp unchanged. A result of 0 means the setter was never called or was
     * given 0, because a primitive has no null to mark absence.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getShopNameInitial() {
        return shopNameInitial;
    }

    public void setShopNameInitial(String shopNameInitial) {
        this.shopNameInitial = shopNameInitial;
    }

    public String getUpLoadAddress() {
        return upLoadAddress;
    }

    public void setUpLoadAddress(String upLoadAddress) {
        this.upLoadAddress = upLoadAddress;
    }

    /**
     * Accessor order only loosely follows field order. isUsing is declared after shopRemark, but
     * its getter and setter sit after upLoadAddress. isPeopleCounting is declared near the end,
     * but its accessors are here. Placement in the file has no effect on behaviour.
     */
    public int getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(int isWeb) {
        this.isWeb = isWeb;
    }

    /**
     * Unlike isUsing, isDelete and isWeb, which are primitive ints, this flag is an Object and can
     * be null. A null here that is cast to Integer and assigned to an int throws
     * NullPointerException, so check it first.
     */
    public Object getIsPeopleCounting() {
        return isPeopleCounting;
    }

    public void setIsPeopleCounting(Object isPeopleCounting) {
        this.isPeopleCounting = isPeopleCounting;
    }

    public Object getSmallNum() {
        return smallNum;
    }

    public void setSmallNum(Object smallNum) {
        this.smallNum = smallNum;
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

    /**
     * serviceDO is held as a bare Object, like channelDOs, shopPackageDO and packageDO. The setter
     * keeps the caller's reference, so later changes the caller makes to that object are visible
     * through getServiceDO.
     */
    public void setServiceDO(Object serviceDO) {
        this.serviceDO = serviceDO;
    }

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

    /**
     * areaIds and areaIdsStr are separate fields with independent setters, and so are vipAreaIds
     * and vipAreaIdsStr. Setting one never updates its partner, so keeping a list form and its
     * text form in step is the caller's job.
     */
    public Object getAreaIds() {
        return areaIds;
    }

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

    public Object getVipAreaId() {
        return vipAreaId;
    }

    public void setVipAreaId(Object vipAreaId) {
        this.vipAreaId = vipAreaId;
    }

    public Object getPageSize() {
        return pageSize;
    }

    /**
     * setPageSize accepts any object, including null or a negative number, and checks no bound
     * before storing it.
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

    public Object getShopIds() {
        return shopIds;
    }

    public void setShopIds(Object shopIds) {
        this.shopIds = shopIds;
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

    public Object getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(Object shopTypeName) {
        this.shopTypeName = shopTypeName;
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

    public Object getDeployedCountDown() {
        return deployedCountDown;
    }

    public void setDeployedCountDown(Object deployedCountDown) {
        this.deployedCountDown = deployedCountDown;
    }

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

    public Object getNowTime() {
        return nowTime;
    }

    public void setNowTime(Object nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * date is separate from createDate, modifyDate, startDate, endDate and nowTime. Each has its
     * own accessor pair and none is derived from another, so setting one leaves the rest
     * unchanged.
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

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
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

    /**
     * Returns the stored reference for shopDevices. Because it is an Object, a caller expecting a
     * collection must cast it and handle null when nothing was set.
     */
    public Object getShopDevices() {
        return shopDevices;
    }

    public void setShopDevices(Object shopDevices) {
        this.shopDevices = shopDevices;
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

    public Object getLeader() {
        return leader;
    }

    public void setLeader(Object leader) {
        this.leader = leader;
    }

    public Object getLeaderInitial() {
        return leaderInitial;
    }

    public void setLeaderInitial(Object leaderInitial) {
        this.leaderInitial = leaderInitial;
    }

    public Object getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(Object leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    /**
     * shopPackageDO and packageDO are separate slots with no link between them, so filling one
     * does not fill the other.
     */
    public Object getShopPackageDO() {
        return shopPackageDO;
    }

    public void setShopPackageDO(Object shopPackageDO) {
        this.shopPackageDO = shopPackageDO;
    }

    public Object getPackageDO() {
        return packageDO;
    }

    /**
     * Like every setter here, this is a single assignment, so it cannot fail and always replaces
     * the previous value, null included.
     */
    public void setPackageDO(Object packageDO) {
        this.packageDO = packageDO;
    }
}
