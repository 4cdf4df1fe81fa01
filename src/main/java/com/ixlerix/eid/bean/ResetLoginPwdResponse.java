/*
 * Holds a reply code, error text and a fixCount kept as a string.
 */
package com.ixlerix.eid.bean;

public class ResetLoginPwdResponse {

    public int code;
    public String error;
    public String fixCount;
}
