/*
 * Models a reply carrying only a code and error text.
 */
package com.ixlerix.eid.bean;

/**
 * 服务器接口只返回code和error信息时,用此类接收返回结果
 */
public class SimpleResponse {
    /**
     * code
     */
    public int code;
    /**
     * error
     */
    public String error;

    /**
     * Quotes both fields, so code 0 with a null error prints SimpleResponse{code='0',
     * error='null'}.
     */
    @Override
    public String toString() {
        return "SimpleResponse{" +
                "code='" + code + '\'' +
                ", error='" + error + '\'' +
                '}';
    }
}
