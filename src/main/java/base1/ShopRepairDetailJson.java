/*
 * Models a repair-detail response: a numeric code plus one nested RepairDetailsBean that carries a
 * single repair record's ids, texts, dates, assignee and shop fields. Both levels are plain
 * getter/setter pairs that store values unchanged, so data goes in through setters and comes out
 * through getters with nothing computed in between. Primitive fields read 0 when never set.
 * Object-typed fields read null until assigned and then return whatever value was stored, which
 * leaves any type check to the caller.
 */
package base1;

/*
    门店报修详情实体类
 */
public class ShopRepairDetailJson {

    /**
     * Stays null until setRepairDetails is called, so code reading getRepairDetails must allow for
     * null.
     */
    private RepairDetailsBean repairDetails;
    /**
     * A primitive int, so a code that was never set reads 0 and can't be told apart from an
     * explicit 0.
     */
    private int code;

    /**
     * Returns the stored reference itself, so changes made through the returned bean show up in
     * this object.
     */
    public RepairDetailsBean getRepairDetails() {
        return repairDetails;
    }

    /**
     * Accepts null, after which getRepairDetails also returns null.
     */
    public void setRepairDetails(RepairDetailsBean repairDetails) {
        this.repairDetails = repairDetails;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be created without an outer ShopRepairDetailJson. Unlike
     * ShopRepairListJson.ListBean, it does not implement Serializable.
     */
    public static class RepairDetailsBean {

        /**
         * The area, paging and most shop-descriptive fields are typed Object, so their getters
         * return whatever was stored (null if nothing was) and callers must cast to the type they
         * expect.
         */
        private Object areaId;
        private Object areaIds;
        private Object areaIdsStr;
        private Object areaName;
        /**
         * isDelete, creater and modifier are primitives here, so an absent value reads as 0.
         */
        private int isDelete;
        /**
         * Dates are held as plain long numbers; an unset date reads 0, and no conversion happens
         * in this class.
         */
        private long createDate;
        private int creater;
        private long modifyDate;
        private int modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        /**
         * repairId, companyId and shopId are ints that default to 0, so a bean that was never
         * filled still reports id 0 for each.
         */
        private int repairId;
        /**
         * Under JavaBeans naming, the accessors getRepairNO and setRepairNO describe a property
         * named repairNO, matching this field name.
         */
        private String repairNO;
        private int companyId;
        private int shopId;
        private String problemDescription;
        /**
         * starLevel, complainDate, designateDate and designaterId are primitives in this class but
         * Object in ShopRepairListJson.ListBean, so the same key has a different type in the two
         * beans.
         */
        private int starLevel;
        private String complain;
        private long complainDate;
        private long designateDate;
        private int designaterId;
        private String problemSupplementary;
        private int employeeId;
        /**
         * The handler id, name and phone are Object, while the employee id, name and phone have
         * concrete types, so code that reads both sets must treat them differently.
         */
        private Object handlerId;
        /**
         * repairState is an int whose values get no meaning in this class; it reads 0 when unset.
         */
        private int repairState;
        private long repairTime;
        private int cardType;
        /**
         * repairResult and image are Strings here but Object in ShopRepairListJson.ListBean.
         */
        private String repairResult;
        private String image;
        /**
         * version is only stored and returned; nothing in this class increments or compares it.
         */
        private int version;
        /**
         * rank is Object here but int in ShopRepairListJson.ListBean.
         */
        private Object rank;
        private String employeeName;
        private String employeePhone;
        private Object handlerName;
        private Object handlerPhone;
        private String customerName;
        private String designateName;
        private Object shopName;
        private Object shopAddress;
        private Object shopNo;
        private Object type;
        private Object startTime;
        private Object endTime;
        /**
         * The accessors for sTime and eTime are named getSTime/setSTime and getETime/setETime.
         * JavaBeans decapitalization keeps a leading pair of capitals, so these names describe
         * properties STime and ETime rather than the field names sTime and eTime, and
         * accessor-based mapping uses the capitalized keys.
         */
        private Object sTime;
        private Object eTime;
        private Object repairTypes;
        private Object shopNfc;
        private Object latitude;
        private Object longitude;
        private Object leaderName;
        private Object leaderPhone;
        private Object isWeb;
        private Object shopTypeName;

        /**
         * The accessors follow their own order rather than the field order; the areaId and
         * areaIdsStr pairs, for example, come near the end. Each pair still reads or writes only
         * its own field.
         */
        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Returns the stored long as is, with no formatting or time-zone handling here.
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

        public int getRepairId() {
            return repairId;
        }

        public void setRepairId(int repairId) {
            this.repairId = repairId;
        }

        public String getRepairNO() {
            return repairNO;
        }

        public void setRepairNO(String repairNO) {
            this.repairNO = repairNO;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getComplain() {
            return complain;
        }

        public void setComplain(String complain) {
            this.complain = complain;
        }

        public long getComplainDate() {
            return complainDate;
        }

        public void setComplainDate(long complainDate) {
            this.complainDate = complainDate;
        }

        public long getDesignateDate() {
            return designateDate;
        }

        public void setDesignateDate(long designateDate) {
            this.designateDate = designateDate;
        }

        public int getDesignaterId() {
            return designaterId;
        }

        public void setDesignaterId(int designaterId) {
            this.designaterId = designaterId;
        }

        public String getProblemSupplementary() {
            return problemSupplementary;
        }

        public void setProblemSupplementary(String problemSupplementary) {
            this.problemSupplementary = problemSupplementary;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public Object getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(Object handlerId) {
            this.handlerId = handlerId;
        }

        public int getRepairState() {
            return repairState;
        }

        public void setRepairState(int repairState) {
            this.repairState = repairState;
        }

        public long getRepairTime() {
            return repairTime;
        }

        public void setRepairTime(long repairTime) {
            this.repairTime = repairTime;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getRepairResult() {
            return repairResult;
        }

        public void setRepairResult(String repairResult) {
            this.repairResult = repairResult;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public Object getRank() {
            return rank;
        }

        public void setRank(Object rank) {
            this.rank = rank;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeePhone() {
            return employeePhone;
        }

        public void setEmployeePhone(String employeePhone) {
            this.employeePhone = employeePhone;
        }

        public Object getHandlerName() {
            return handlerName;
        }

        public void setHandlerName(Object handlerName) {
            this.handlerName = handlerName;
        }

        public Object getHandlerPhone() {
            return handlerPhone;
        }

        public void setHandlerPhone(Object handlerPhone) {
            this.handlerPhone = handlerPhone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDesignateName() {
            return designateName;
        }

        public void setDesignateName(String designateName) {
            this.designateName = designateName;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(Object shopAddress) {
            this.shopAddress = shopAddress;
        }

        public Object getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(Object areaIds) {
            this.areaIds = areaIds;
        }

        public Object getShopNo() {
            return shopNo;
        }

        public void setShopNo(Object shopNo) {
            this.shopNo = shopNo;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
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
         * Reads the sTime field; see the field note on why the exposed property name is STime.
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

        public Object getRepairTypes() {
            return repairTypes;
        }

        public void setRepairTypes(Object repairTypes) {
            this.repairTypes = repairTypes;
        }

        public Object getShopNfc() {
            return shopNfc;
        }

        public void setShopNfc(Object shopNfc) {
            this.shopNfc = shopNfc;
        }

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

        public Object getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(Object leaderName) {
            this.leaderName = leaderName;
        }

        public Object getLeaderPhone() {
            return leaderPhone;
        }

        public void setLeaderPhone(Object leaderPhone) {
            this.leaderPhone = leaderPhone;
        }

        public Object getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(Object isWeb) {
            this.isWeb = isWeb;
        }

        public Object getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(Object shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        /**
         * This last accessor pair serves a field declared third in the class.
         */
        public Object getAreaIdsStr() {
            return areaIdsStr;
        }

        public void setAreaIdsStr(Object areaIdsStr) {
            this.areaIdsStr = areaIdsStr;
        }
    }
}
