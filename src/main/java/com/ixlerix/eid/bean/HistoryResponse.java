/*
 * Models a paged history reply: a result code, error text, a count and a list of entries. Each
 * entry carries a borrower's identity details, card images, contact data and a flow status code.
 * HistoryRecordViewHolder reads borrowerName, cardNum, created and flowStatus from each entry to
 * fill one row.
 */
package com.ixlerix.eid.bean;

import java.util.List;

/**
 * count is a separate field, and nothing here ties it to the size of list, so the two can differ;
 * an unassigned list stays null.
 */
public class HistoryResponse {
    /**
     * code
     */
    public int code;
    /**
     * error
     */
    public String error;
    /**
     * count
     */
    public int count;
    /**
     * list
     */
    public List<ListBean> list;

    /**
     * Static, so entries can be created without an enclosing reply. The created and updated time
     * stamps are longs here. flowStatus is a string that the row binder matches against signed
     * codes such as "30" or "-20". The paging fields are strings, and macId is typed Object, so it
     * accepts any value shape and needs a type check before use.
     */
    public static class ListBean {
        /**
         * itemId
         */
        public String itemId;
        /**
         * parentId
         */
        public int parentId;
        /**
         * companyId
         */
        public int companyId;
        /**
         * borrowerName
         */
        public String borrowerName;
        /**
         * borrowerId
         */
        public int borrowerId;
        /**
         * typeId
         */
        public int typeId;
        /**
         * cardNum
         */
        public String cardNum;
        /**
         * address
         */
        public String address;
        /**
         * sex
         */
        public int sex;
        /**
         * birthdate
         */
        public String birthdate;
        /**
         * nation
         */
        public String nation;
        /**
         * status
         */
        public int status;
        /**
         * created
         */
        public long created;
        /**
         * updated
         */
        public long updated;
        /**
         * isnew
         */
        public int isnew;
        /**
         * source
         */
        public int source;
        /**
         * isDeleted
         */
        public int isDeleted;
        /**
         * issuer
         */
        public String issuer;
        /**
         * faceUrl
         */
        public String faceUrl;
        /**
         * encryptKey
         */
        public String encryptKey;
        /**
         * validDate
         */
        public String validDate;
        /**
         * city
         */
        public String city;
        /**
         * province
         */
        public String province;
        /**
         * level
         */
        public String level;
        /**
         * result
         */
        public String result;
        /**
         * frontImage
         */
        public String frontImage;
        /**
         * backImage
         */
        public String backImage;
        /**
         * flowStatus
         */
        public String flowStatus;
        /**
         * endTime
         */
        public String endTime;
        /**
         * startTime
         */
        public String startTime;
        /**
         * mobile
         */
        public String mobile;
        /**
         * statusArry
         */
        public String statusArry;
        /**
         * imgUrl
         */
        public String imgUrl;
        /**
         * pageStartNum
         */
        public String pageStartNum;
        /**
         * pageSize
         */
        public String pageSize;
        /**
         * pageIndex
         */
        public String pageIndex;
        /**
         * firstCustomerId
         */
        public int firstCustomerId;
        /**
         * secondCustomerId
         */
        public int secondCustomerId;
        /**
         * isChecked
         */
        public int isChecked;
        /**
         * linkMan
         */
        public String linkMan;
        /**
         * phone
         */
        public String phone;
        /**
         * companyAddress
         */
        public String companyAddress;
        /**
         * companyName
         */
        public String companyName;
        /**
         * macId
         */
        public Object macId;
        /**
         * Unlike the fields above, mobileStatus has no description; as a primitive int it reads 0
         * when never assigned, and callers cannot tell that apart from an explicit 0.
         */
        public int mobileStatus;
    }
}
