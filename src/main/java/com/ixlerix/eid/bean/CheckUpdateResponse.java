/*
 * Holds the update-check reply: a result code, error text and an object describing the offered
 * version, all read through public fields with no logic.
 */
package com.ixlerix.eid.bean;

public class CheckUpdateResponse {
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
    public ObjBean obj;

    /**
     * Static, so it can be created without an enclosing CheckUpdateResponse; created and updated
     * are strings here, while releaseTime is a long.
     */
    public static class ObjBean {
        /**
         * appName
         */
        public String appName;
        /**
         * versionCode
         */
        public int versionCode;
        /**
         * versionName
         */
        public String versionName;
        /**
         * updateDesc
         */
        public String updateDesc;
        /**
         * size
         */
        public float size;
        /**
         * forceUpdate
         */
        public int forceUpdate;
        /**
         * url
         */
        public String url;
        /**
         * releaseTime
         */
        public long releaseTime;
        /**
         * created
         */
        public String created;
        /**
         * updated
         */
        public String updated;
        /**
         * isDeleted
         */
        public String isDeleted;
    }
}
