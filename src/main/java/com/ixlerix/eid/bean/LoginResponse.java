/*
 * Holds the login reply: a result code, error text, a token, a login count and a first-login
 * marker kept as a string.
 */
package com.ixlerix.eid.bean;

public class LoginResponse {
    /**
     * code
     */
    public int code;
    /**
     * error
     */
    public String error;
    /**
     * token
     */
    public String token;
    /**
     * loginCount
     */
    public int loginCount;
    /**
     * firstLogin
     */
    public String firstLogin;

}
