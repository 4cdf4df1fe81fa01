/*
 * Plain holder of ID card details with public mutable fields; sex is an int code and every other
 * field is a string.
 */
package com.ixlerix.eid.model.idcard;

/**
 * 身份证信息
 */
public class IDCardModel {
    public String address;
    public String birthdate;
    public String borrowerId;
    public String borrowerName;
    public String cardNum;
    public String created;
    public String imgUrl;
    public int sex;
    public String issuer;
    public String nation;
    public String validDate;
}
