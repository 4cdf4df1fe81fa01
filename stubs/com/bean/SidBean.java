// Stand-in for the vendor account SDK (com.bean): the session of the last sign-in.
package com.bean;

public class SidBean {
    private static int version;
    private static int status = -1;
    private static String sid;
    private static String csSid;

    public static int getStatus() {
        return status;
    }

    public static void setVersion(int v) {
        version = v;
    }

    public static void setStatus(int s) {
        status = s;
    }

    public static void setSid(String s) {
        sid = s;
    }

    public static void setCsSid(String s) {
        csSid = s;
    }
}
