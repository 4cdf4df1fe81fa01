/*
 * Holds one response made of a result code and a list of records. Each record is a flat set of
 * alarm, shop, area, host and paging values, with one getter and one setter per field and no other
 * logic. A caller fills the object through the setters and then reads it back through the getters.
 * Nothing is checked, converted or derived on either path. Fields typed int or long read as 0 when
 * never set, while String, List and Object fields read as null, so readers must allow for both.
 */
package base1;

import java.util.List;

/**
 * The wrapper keeps no rule tying code to the list, so a non-zero code with a null or empty list,
 * or the reverse, is stored exactly as given.
 */
public class DefenceJson {

    /**
     * Reads as 0 if never set, so an absent code cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setList is called, so readers must check for null before iterating; an
     * empty list is kept as an empty list.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in every other holder of the same reference.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference passed in without copying it, so the caller can still change the list
     * afterwards.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Record type with no behaviour. Because it is static it needs no outer instance, so it can be
     * created on its own through the implicit no-argument constructor.
     */
    public static class ListBean {
        /**
         * Most fields are typed Object, so they accept whatever value is supplied: a String, a
         * number, a map, a list or null. Code reading them must test with instanceof before
         * casting, or a ClassCastException follows at the cast.
         */
        private Object alarmCode;
        private Object alarmCount;
        private Object alarmGuid;
        /**
         * alarmId, alarmStyle, alarmTime, createTime, defenceType and handerDescribe are the only
         * String fields. They stay null when not set and are stored without trimming or format
         * checks.
         */
        private String alarmId;
        private Object alarmIds;
        /**
         * The int fields (alarmLevel, areaId, companyId, sendType, shopId, state, type) read as 0
         * when unset, so a missing value looks like 0. For example, a record never given a state
         * reads back as state 0.
         */
        private int alarmLevel;
        private Object alarmSendId;
        private Object alarmSendIds;
        private String alarmStyle;
        private Object alarmStyles;
        private String alarmTime;
        private Object alarmType;
        private Object appType;
        private int areaId;
        private Object areaIds;
        private Object areaIdsStr;
        private Object areaName;
        private Object carImage;
        private Object carName;
        private Object channelIndex;
        private int companyId;
        /**
         * createDate and time are long rather than int, so values above 2147483647 fit. For
         * example, 3000000000 is stored as is, while an int would overflow it to -1294967296. Both
         * read as 0L when unset.
         */
        private long createDate;
        /**
         * createTime is kept as text alongside the numeric createDate. The two are set
         * independently, and nothing here keeps them consistent.
         */
        private String createTime;
        private Object creater;
        private Object defenceStyle;
        private String defenceType;
        /**
         * eTime and sTime begin with one lowercase letter followed by a capital, which changes
         * their bean property names; see getSTime below.
         */
        private Object eTime;
        private Object endTime;
        private String handerDescribe;
        private Object handerType;
        private Object handlerId;
        private Object hostId;
        private Object hostSerial;
        private Object hostType;
        private Object ids;
        private Object isDelete;
        private Object isUsing;
        private Object latitude;
        private Object longitude;
        private Object modifier;
        private Object modifyDate;
        private Object month;
        private Object outTime;
        private Object overTime;
        private Object pageIndex;
        private Object pageSize;
        private Object pageStartNum;
        private Object protectedName;
        private Object sTime;
        private Object searchStyle;
        private Object searchType;
        private Object sendTime;
        private int sendType;
        private Object shopAddress;
        private int shopId;
        private Object shopIds;
        private Object shopName;
        private Object shopNameInitial;
        private Object shopNo;
        private Object shopRemark;
        private Object sortNum;
        private Object startTime;
        private int state;
        private Object stateTime;
        private long time;
        private int type;
        private Object types;
        private Object videoNum;
        private Object vipAreaIds;
        private Object vipAreaIdsStr;
        private Object year;

        /**
         * Returns the raw Object as stored. Despite the is prefix it is not a boolean, and a
         * JavaBeans tool sees getIsDelete as the property isDelete.
         */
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

        /**
         * pageSize, pageIndex and pageStartNum are stored on each record as plain Objects. Nothing
         * here uses them to split or limit the list.
         */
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

        /**
         * alarmId is text, unlike the numeric areaId, companyId and shopId, so comparing it with a
         * number needs an explicit conversion.
         */
        public String getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }

        public Object getSortNum() {
            return sortNum;
        }

        public void setSortNum(Object sortNum) {
            this.sortNum = sortNum;
        }

        /**
         * Returns the primitive shopId by value, so changing the returned int never affects this
         * record.
         */
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getAlarmStyle() {
            return alarmStyle;
        }

        public void setAlarmStyle(String alarmStyle) {
            this.alarmStyle = alarmStyle;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns 0 when no level was ever set. No range is enforced, so negative or very large
         * levels are stored and returned unchanged.
         */
        public int getAlarmLevel() {
            return alarmLevel;
        }

        public void setAlarmLevel(int alarmLevel) {
            this.alarmLevel = alarmLevel;
        }

        public Object getAlarmGuid() {
            return alarmGuid;
        }

        public void setAlarmGuid(Object alarmGuid) {
            this.alarmGuid = alarmGuid;
        }

        public Object getAlarmSendId() {
            return alarmSendId;
        }

        public void setAlarmSendId(Object alarmSendId) {
            this.alarmSendId = alarmSendId;
        }

        public Object getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(Object handlerId) {
            this.handlerId = handlerId;
        }

        public int getState() {
            return state;
        }

        /**
         * Overwrites state with any int, with no check against a set of allowed values.
         */
        public void setState(int state) {
            this.state = state;
        }

        public Object getStateTime() {
            return stateTime;
        }

        public void setStateTime(Object stateTime) {
            this.stateTime = stateTime;
        }

        public Object getOverTime() {
            return overTime;
        }

        public void setOverTime(Object overTime) {
            this.overTime = overTime;
        }

        public Object getOutTime() {
            return outTime;
        }

        public void setOutTime(Object outTime) {
            this.outTime = outTime;
        }

        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public Object getProtectedName() {
            return protectedName;
        }

        public void setProtectedName(Object protectedName) {
            this.protectedName = protectedName;
        }

        public Object getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(Object channelIndex) {
            this.channelIndex = channelIndex;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public Object getHanderType() {
            return handerType;
        }

        public void setHanderType(Object handerType) {
            this.handerType = handerType;
        }

        /**
         * handerDescribe and handerType are spelled as they stand, so anything matching fields by
         * name must use these exact spellings.
         */
        public String getHanderDescribe() {
            return handerDescribe;
        }

        public void setHanderDescribe(String handerDescribe) {
            this.handerDescribe = handerDescribe;
        }

        public Object getShopRemark() {
            return shopRemark;
        }

        public void setShopRemark(Object shopRemark) {
            this.shopRemark = shopRemark;
        }

        public Object getHostId() {
            return hostId;
        }

        public void setHostId(Object hostId) {
            this.hostId = hostId;
        }

        public String getDefenceType() {
            return defenceType;
        }

        public void setDefenceType(String defenceType) {
            this.defenceType = defenceType;
        }

        /**
         * longitude and latitude are Object, so they may arrive as numbers or as text. A caller
         * needing a double must convert, for instance with Number.doubleValue after an instanceof
         * check.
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

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        /**
         * Under the JavaBeans naming rule, getSTime and setSTime form a property named STime, not
         * sTime, because a name whose first two letters are capitals keeps its case. A tool
         * matching by property name must use STime, while the field itself is sTime.
         */
        public Object getSTime() {
            return sTime;
        }

        public void setSTime(Object sTime) {
            this.sTime = sTime;
        }

        /**
         * The same naming rule applies here: the bean property is ETime while the field is eTime.
         */
        public Object getETime() {
            return eTime;
        }

        public void setETime(Object eTime) {
            this.eTime = eTime;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getShopNameInitial() {
            return shopNameInitial;
        }

        public void setShopNameInitial(Object shopNameInitial) {
            this.shopNameInitial = shopNameInitial;
        }

        public Object getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(Object shopAddress) {
            this.shopAddress = shopAddress;
        }

        public Object getShopIds() {
            return shopIds;
        }

        public void setShopIds(Object shopIds) {
            this.shopIds = shopIds;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getYear() {
            return year;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public Object getMonth() {
            return month;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public Object getSearchStyle() {
            return searchStyle;
        }

        public void setSearchStyle(Object searchStyle) {
            this.searchStyle = searchStyle;
        }

        public Object getShopNo() {
            return shopNo;
        }

        public void setShopNo(Object shopNo) {
            this.shopNo = shopNo;
        }

        /**
         * areaIds, shopIds, ids, alarmIds, alarmSendIds, types and alarmStyles have plural names
         * but are typed Object, so nothing here guarantees they hold a collection. Check the
         * runtime type before iterating.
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

        public Object getIds() {
            return ids;
        }

        public void setIds(Object ids) {
            this.ids = ids;
        }

        public Object getAlarmSendIds() {
            return alarmSendIds;
        }

        public void setAlarmSendIds(Object alarmSendIds) {
            this.alarmSendIds = alarmSendIds;
        }

        public Object getSearchType() {
            return searchType;
        }

        public void setSearchType(Object searchType) {
            this.searchType = searchType;
        }

        public Object getAlarmIds() {
            return alarmIds;
        }

        public void setAlarmIds(Object alarmIds) {
            this.alarmIds = alarmIds;
        }

        public Object getTypes() {
            return types;
        }

        public void setTypes(Object types) {
            this.types = types;
        }

        public Object getAlarmStyles() {
            return alarmStyles;
        }

        public void setAlarmStyles(Object alarmStyles) {
            this.alarmStyles = alarmStyles;
        }

        /**
         * areaIdsStr and vipAreaIdsStr are separate fields beside areaIds and vipAreaIds. Setting
         * one of a pair never updates the other.
         */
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

        public Object getCarName() {
            return carName;
        }

        public void setCarName(Object carName) {
            this.carName = carName;
        }

        public Object getDefenceStyle() {
            return defenceStyle;
        }

        public void setDefenceStyle(Object defenceStyle) {
            this.defenceStyle = defenceStyle;
        }

        public Object getCarImage() {
            return carImage;
        }

        public void setCarImage(Object carImage) {
            this.carImage = carImage;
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

        public Object getAlarmType() {
            return alarmType;
        }

        public void setAlarmType(Object alarmType) {
            this.alarmType = alarmType;
        }

        public Object getAppType() {
            return appType;
        }

        public void setAppType(Object appType) {
            this.appType = appType;
        }

        /**
         * Returns the text stored by setCreateTime without parsing; createDate is not consulted.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returned as the stored text with no parsing or time zone handling, so sorting records by
         * it compares strings rather than instants.
         */
        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public Object getIsUsing() {
            return isUsing;
        }

        public void setIsUsing(Object isUsing) {
            this.isUsing = isUsing;
        }

        public Object getAlarmCount() {
            return alarmCount;
        }

        public void setAlarmCount(Object alarmCount) {
            this.alarmCount = alarmCount;
        }

        public Object getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(Object videoNum) {
            this.videoNum = videoNum;
        }

        public Object getAlarmCode() {
            return alarmCode;
        }

        /**
         * Like every setter in this class, it simply overwrites the field, so calling it twice
         * keeps only the second value.
         */
        public void setAlarmCode(Object alarmCode) {
            this.alarmCode = alarmCode;
        }
    }
}
