/*
 * Models a repair-list response: a numeric code plus a List of ListBean entries, each one repair
 * record with ids, texts, state and shop fields. Both classes are getter/setter pairs that store
 * values unchanged, and the outer list is held by reference and may be null or empty. ListBean has
 * the same fields as ShopRepairDetailJson.RepairDetailsBean but types many more of them as Object,
 * so callers cast per field and should expect null wherever a value was not filled.
 */
package base1;

import java.io.Serializable;
import java.util.List;

/*
    指定报修列表
 */
public class ShopRepairListJson {

    /**
     * A primitive int, so a missing code reads 0, the same as an explicit 0.
     */
    private int code;
    /**
     * Null until setList runs, so any loop over getList must check for null first; an empty list
     * simply yields no entries.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given list reference without copying, so later changes by the caller are visible
     * here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable, so a single entry can go through Java serialization; the outer
     * ShopRepairListJson does not declare it.
     */
    public static class ListBean implements Serializable {

        /**
         * Each field that is neither primitive nor String is declared Object, so its getter hands
         * back whatever value was stored and the caller chooses the cast.
         */
        private Object areaId;
        private Object areaIds;
        private Object areaIdsStr;
        private Object areaName;
        /**
         * The primitives are isDelete, createDate, creater, repairId, companyId, shopId,
         * repairState, version and rank. Each reads 0 when never set.
         */
        private int isDelete;
        private long createDate;
        private int creater;
        /**
         * modifyDate and modifier are Object here but long and int in RepairDetailsBean, so here
         * an absent value stays null instead of becoming 0.
         */
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private int repairId;
        private String repairNO;
        private int companyId;
        private int shopId;
        private String problemDescription;
        /**
         * The star level, complaint, designation, employee, card type, result and image fields are
         * all Object in this bean, so an entry can hold null for each of them.
         */
        private Object starLevel;
        private Object complain;
        private Object complainDate;
        private Object designateDate;
        private Object designaterId;
        private String problemSupplementary;
        private Object employeeId;
        private Object handlerId;
        private int repairState;
        private Object repairTime;
        private Object cardType;
        private Object repairResult;
        private Object image;
        private int version;
        /**
         * rank is an int in this bean but Object in RepairDetailsBean; an unset rank reads 0.
         */
        private int rank;
        private Object employeeName;
        private Object employeePhone;
        private Object handlerName;
        private Object handlerPhone;
        /**
         * customerName is one of only four String fields, alongside repairNO, problemDescription
         * and problemSupplementary.
         */
        private String customerName;
        private Object designateName;
        private Object shopName;
        private Object shopAddress;
        private Object shopNo;
        private Object type;
        private Object startTime;
        private Object endTime;
        /**
         * The accessors for sTime and eTime are getSTime/setSTime and getETime/setETime. JavaBeans
         * naming treats these as properties STime and ETime, not as the field names.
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
         * The accessors follow their own order rather than the field order; the area-related
         * pairs, for example, come late in the class.
         */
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

        public int getRepairId() {
            return repairId;
        }

        public void setRepairId(int repairId) {
            this.repairId = repairId;
        }

        /**
         * Under JavaBeans naming this getter maps to the property repairNO, which matches the
         * field.
         */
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

        public Object getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(Object starLevel) {
            this.starLevel = starLevel;
        }

        public Object getComplain() {
            return complain;
        }

        public void setComplain(Object complain) {
            this.complain = complain;
        }

        public Object getComplainDate() {
            return complainDate;
        }

        public void setComplainDate(Object complainDate) {
            this.complainDate = complainDate;
        }

        public Object getDesignateDate() {
            return designateDate;
        }

        public void setDesignateDate(Object designateDate) {
            this.designateDate = designateDate;
        }

        public Object getDesignaterId() {
            return designaterId;
        }

        public void setDesignaterId(Object designaterId) {
            this.designaterId = designaterId;
        }

        public String getProblemSupplementary() {
            return problemSupplementary;
        }

        public void setProblemSupplementary(String problemSupplementary) {
            this.problemSupplementary = problemSupplementary;
        }

        public Object getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(Object employeeId) {
            this.employeeId = employeeId;
        }

        public Object getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(Object handlerId) {
            this.handlerId = handlerId;
        }

        /**
         * repairState stays a primitive int, so it reads 0 both for an explicit 0 and for an entry
         * where it was never set.
         */
        public int getRepairState() {
            return repairState;
        }

        public void setRepairState(int repairState) {
            this.repairState = repairState;
        }

        public Object getRepairTime() {
            return repairTime;
        }

        public void setRepairTime(Object repairTime) {
            this.repairTime = repairTime;
        }

        public Object getCardType() {
            return cardType;
        }

        public void setCardType(Object cardType) {
            this.cardType = cardType;
        }

        public Object getRepairResult() {
            return repairResult;
        }

        public void setRepairResult(Object repairResult) {
            this.repairResult = repairResult;
        }

        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Returns the stored primitive rank; nothing in this class orders the list by rank.
         */
        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public Object getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(Object employeeName) {
            this.employeeName = employeeName;
        }

        public Object getEmployeePhone() {
            return employeePhone;
        }

        public void setEmployeePhone(Object employeePhone) {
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

        public Object getDesignateName() {
            return designateName;
        }

        public void setDesignateName(Object designateName) {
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
         * Getter for the sTime field; the property name it exposes under JavaBeans naming is
         * STime.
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
         * This last accessor pair serves the field declared third.
         */
        public Object getAreaIdsStr() {
            return areaIdsStr;
        }

        public void setAreaIdsStr(Object areaIdsStr) {
            this.areaIdsStr = areaIdsStr;
        }
    }
}
