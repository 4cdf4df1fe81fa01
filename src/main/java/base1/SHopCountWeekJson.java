/*
 * Holds two parallel sets of per-entry records, a list of LastKLLBean and a list of ThisKLLBean,
 * along with a status code and one total for each set. Nothing here computes anything: every
 * getter returns exactly what its setter last stored, and every setter overwrites the previous
 * value without checks. The two nested types declare the same twenty-five fields, and only inNum
 * and outNum are typed int; the rest are Object, so callers must cast what they read. Lists are
 * kept by reference, so the instance shares them with whoever passed them in.
 */
package base1;

import java.util.List;

/**
 * A new instance has code, lastNum and thisNum at 0 and both lists null until the matching setters
 * run, so readers must null-check the lists before iterating.
 */
public class SHopCountWeekJson {
    /**
     * Status value kept as a plain int; no range is enforced, so any int, including a negative
     * one, is stored unchanged.
     */
    private int code;
    /**
     * Total paired with lastKLL; it is set independently, so nothing keeps it equal to that list's
     * size or to any sum of its entries.
     */
    private int lastNum;
    /**
     * Counterpart of lastNum for thisKLL, with the same lack of any link to the list's contents.
     */
    private int thisNum;
    /**
     * Stays null until setLastKLL is called; the element type is LastKLLBean, so a ThisKLLBean
     * list cannot be assigned here even though both types carry the same fields.
     */
    private List<LastKLLBean> lastKLL;
    /**
     * Same as lastKLL but typed to ThisKLLBean; neither nested type extends the other, so moving
     * entries between the two lists requires building new objects.
     */
    private List<ThisKLLBean> thisKLL;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns 0 on a fresh instance, which cannot be told apart from a total that was deliberately
     * set to 0.
     */
    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public int getThisNum() {
        return thisNum;
    }

    public void setThisNum(int thisNum) {
        this.thisNum = thisNum;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter this
     * object's list; null if never set.
     */
    public List<LastKLLBean> getLastKLL() {
        return lastKLL;
    }

    /**
     * Keeps the caller's list object, so later additions or removals on that list show up through
     * getLastKLL; passing null is accepted and clears the field.
     */
    public void setLastKLL(List<LastKLLBean> lastKLL) {
        this.lastKLL = lastKLL;
    }

    public List<ThisKLLBean> getThisKLL() {
        return thisKLL;
    }

    /**
     * Same reference-keeping behaviour as setLastKLL, for the thisKLL list.
     */
    public void setThisKLL(List<ThisKLLBean> thisKLL) {
        this.thisKLL = thisKLL;
    }

    /**
     * One entry of lastKLL; being a static nested class, it can be created without an enclosing
     * SHopCountWeekJson instance and holds no reference to one.
     */
    public static class LastKLLBean {
        /**
         * Every field typed Object takes any value, including null, and its getter hands back that
         * same object; callers must cast to the type they expect, and a wrong guess throws
         * ClassCastException at the cast, not here.
         */
        private Object isDeleted;
        private Object createDate;
        private Object creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private Object id;
        private Object alarmId;
        private Object securityId;
        private Object shopId;
        private Object channelId;
        private Object hostId;
        private Object channelIndex;
        /**
         * inNum and outNum are the only primitive fields; they read 0 until set and cannot hold
         * null, unlike the Object fields around them.
         */
        private int inNum;
        private int outNum;
        private Object alarmTime;
        private Object createTime;
        private Object startDate;
        private Object endDate;
        private Object showTime;
        private Object searchType;
        private Object holdNum;
        private Object inNums;

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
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
         * id is an Object here, so comparing entries by id needs equals on whatever type was
         * stored, since == only compares references.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(Object alarmId) {
            this.alarmId = alarmId;
        }

        public Object getSecurityId() {
            return securityId;
        }

        public void setSecurityId(Object securityId) {
            this.securityId = securityId;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getHostId() {
            return hostId;
        }

        public void setHostId(Object hostId) {
            this.hostId = hostId;
        }

        public Object getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(Object channelIndex) {
            this.channelIndex = channelIndex;
        }

        /**
         * Returns the int as stored; no sign or upper bound is checked, so negative counts pass
         * through.
         */
        public int getInNum() {
            return inNum;
        }

        public void setInNum(int inNum) {
            this.inNum = inNum;
        }

        public int getOutNum() {
            return outNum;
        }

        public void setOutNum(int outNum) {
            this.outNum = outNum;
        }

        public Object getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(Object alarmTime) {
            this.alarmTime = alarmTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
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

        public Object getShowTime() {
            return showTime;
        }

        public void setShowTime(Object showTime) {
            this.showTime = showTime;
        }

        public Object getSearchType() {
            return searchType;
        }

        public void setSearchType(Object searchType) {
            this.searchType = searchType;
        }

        public Object getHoldNum() {
            return holdNum;
        }

        public void setHoldNum(Object holdNum) {
            this.holdNum = holdNum;
        }

        /**
         * inNums is a separate Object field with no tie in code to the int inNum; setting one
         * never changes the other.
         */
        public Object getInNums() {
            return inNums;
        }

        public void setInNums(Object inNums) {
            this.inNums = inNums;
        }
    }

    /**
     * One entry of thisKLL; its field list matches LastKLLBean exactly, but the two classes share
     * no supertype besides Object, so code that handles both has to treat them as separate types.
     */
    public static class ThisKLLBean {
        private Object isDeleted;
        private Object createDate;
        private Object creater;
        private Object modifyDate;
        private Object modifier;
        private Object pageSize;
        private Object pageIndex;
        private Object pageStartNum;
        private Object id;
        private Object alarmId;
        private Object securityId;
        private Object shopId;
        private Object channelId;
        private Object hostId;
        private Object channelIndex;
        /**
         * Like LastKLLBean's inNum: defaults to 0 and accepts any int.
         */
        private int inNum;
        private int outNum;
        private Object alarmTime;
        private Object createTime;
        private Object startDate;
        private Object endDate;
        private Object showTime;
        private Object searchType;
        private Object holdNum;
        private Object inNums;

        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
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

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(Object alarmId) {
            this.alarmId = alarmId;
        }

        public Object getSecurityId() {
            return securityId;
        }

        public void setSecurityId(Object securityId) {
            this.securityId = securityId;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getHostId() {
            return hostId;
        }

        public void setHostId(Object hostId) {
            this.hostId = hostId;
        }

        public Object getChannelIndex() {
            return channelIndex;
        }

        public void setChannelIndex(Object channelIndex) {
            this.channelIndex = channelIndex;
        }

        public int getInNum() {
            return inNum;
        }

        public void setInNum(int inNum) {
            this.inNum = inNum;
        }

        /**
         * Returns outNum unchanged; the class keeps no relation between inNum and outNum, such as
         * a net figure.
         */
        public int getOutNum() {
            return outNum;
        }

        public void setOutNum(int outNum) {
            this.outNum = outNum;
        }

        public Object getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(Object alarmTime) {
            this.alarmTime = alarmTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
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

        public Object getShowTime() {
            return showTime;
        }

        public void setShowTime(Object showTime) {
            this.showTime = showTime;
        }

        public Object getSearchType() {
            return searchType;
        }

        public void setSearchType(Object searchType) {
            this.searchType = searchType;
        }

        public Object getHoldNum() {
            return holdNum;
        }

        public void setHoldNum(Object holdNum) {
            this.holdNum = holdNum;
        }

        public Object getInNums() {
            return inNums;
        }

        /**
         * Replaces the stored inNums with the given object, null included; like every setter here,
         * it performs no validation.
         */
        public void setInNums(Object inNums) {
            this.inNums = inNums;
        }
    }
}
