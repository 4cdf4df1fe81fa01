/*
 * Carries a result made of an integer code, a count and a list of patrol record entries of the
 * nested ListBean type. The outer fields are plain storage with getters and setters and no logic,
 * so count and the list size are never compared or kept in step. Each nested entry mixes primitive
 * ids and stamps, which read as 0 when unset, with many Object fields, which read as null.
 */
package base1;

import java.util.List;

/**
 * Neither this class nor its nested entry implements Serializable, unlike the top-level
 * base1.ListBean. Passing an instance to ObjectOutputStream.writeObject therefore throws
 * NotSerializableException.
 */
public class PatrolHistoryJsonBean {

    private int code;
    private int count;
    /**
     * Inside this class the simple name ListBean means the nested static class below, which
     * shadows base1.ListBean from the same package. This list therefore holds patrol entries, and
     * code outside must write PatrolHistoryJsonBean.ListBean to name that type.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    /**
     * setCount stores the number as given and does not look at list, so a count of 5 with a
     * three-element list is kept as is.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, not a copy. A null list is accepted and later returned by
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, this nested class needs no enclosing instance. new
     * PatrolHistoryJsonBean.ListBean() creates one directly, with every int and long at 0 and
     * every other field null.
     */
    public static class ListBean {

        private int patrolRecordsId;
        private int handlerId;
        private int shopId;
        private Object startTime;
        private Object endTime;
        /**
         * patrolDate and createDate are long and can hold values above 2147483647. startTime,
         * endTime and modifyDate are Object and may be null.
         */
        private long patrolDate;
        private Object patrolType;
        private Object areaId;
        private Object areaIds;
        /**
         * shopName and shopNo are Object here, whereas base1.ListBean types them as String, so
         * copying between the two needs a cast or conversion.
         */
        private Object shopName;
        private Object shopNo;
        private Object address;
        private Object areaName;
        private Object params;
        private Object companyId;
        private Object isDelete;
        private long createDate;
        private int creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private Object sTime;
        private Object eTime;
        private Object patrolTime;
        private String person;

        public int getPatrolRecordsId() {
            return patrolRecordsId;
        }

        public void setPatrolRecordsId(int patrolRecordsId) {
            this.patrolRecordsId = patrolRecordsId;
        }

        public int getHandlerId() {
            return handlerId;
        }

        public void setHandlerId(int handlerId) {
            this.handlerId = handlerId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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

        public long getPatrolDate() {
            return patrolDate;
        }

        public void setPatrolDate(long patrolDate) {
            this.patrolDate = patrolDate;
        }

        public Object getPatrolType() {
            return patrolType;
        }

        public void setPatrolType(Object patrolType) {
            this.patrolType = patrolType;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(Object areaIds) {
            this.areaIds = areaIds;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getShopNo() {
            return shopNo;
        }

        public void setShopNo(Object shopNo) {
            this.shopNo = shopNo;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getAreaName() {
            return areaName;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public Object getParams() {
            return params;
        }

        public void setParams(Object params) {
            this.params = params;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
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

        /**
         * Named getSTime, so JavaBeans introspection reports the property as STime, keeping the
         * capital S.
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

        public Object getPatrolTime() {
            return patrolTime;
        }

        public void setPatrolTime(Object patrolTime) {
            this.patrolTime = patrolTime;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }
    }
}
