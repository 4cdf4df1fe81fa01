/*
 * Holds an upload reply: a code, error text, a url and a token.
 */
package com.ixlerix.eid.bean;

public class UploadImgResponse {

    public int code;
    public String error;
    public String url;
    public String token;

}
