/*
 * Loads the native bizpush library when the class initializes and exposes its start and stop
 * calls.
 */
package com.zenveria.push;

public class BizPush {
    static {
        System.loadLibrary("bizpush");
    }

    public native static int start(int appid, int oper, String remoteIp_1,
                                   String remoteIp_2, Object pushInfo);

    public native static int stop();
}
