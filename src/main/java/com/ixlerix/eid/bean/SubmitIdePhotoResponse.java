/*
 * Holds the reply to an ID photo submission: a code, error text, a needCheck flag and the
 * recognized card details in a nested object.
 */
package com.ixlerix.eid.bean;

import java.io.Serializable;

public class SubmitIdePhotoResponse {
    /**
     * code
     */
    public int code;
    /**
     * error
     */
    public String error;
    /**
     * obj
     */
    public IdeIdInfo obj;
    /**
     * Primitive, so it reads false when never assigned.
     */
    public boolean needCheck;

    /**
     * Only this nested type implements Serializable, so it can be passed on its own wherever a
     * Serializable is required, such as an Intent extra. Its sex field is an int, while the dates
     * and the borrower id are strings.
     */
    public static class IdeIdInfo implements Serializable{

        /**
         * borrowerId
         */
        public String borrowerId;
        /**
         *  姓名
         */
        public String borrowerName;
        /**
         *  住址
         */
        public String address;
        /**
         *  生日
         */
        public String birthdate;
        /**
         * backImage
         */
        public String backImage;
        /**
         *  身份证发证机关
         */
        public String issuer;
        /**
         *  身份证号码
         */
        public String cardNum;
        /**
         *  性别
         */
        public int sex;
        /**
         *  民族
         */
        public String nation;
        /**
         * 手机号码
         */
        public String mobileNo;
        /**
         * frontImage
         */
        public String frontImage;
        /**
         *  身份证有效期限
         */
        public String validDate;
        /**
         *  图片Url
         */
        public String imgUrl;
        /**
         * created
         */
        public String created;
        /**
         * updated
         */
        public String updated;
        /**
         * The paging fields are plain strings and carry no description.
         */
        public String pageStartNum;
        public String pageSize;
        public String pageIndex;

    }
}
