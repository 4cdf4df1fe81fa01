// Stand-in for Hi-Flying SmartLink (com.example.smartlinklib): configuring a Wi-Fi module is a device job; no broadcast is sent, and the module that answers is the one a test names with setAnsweringModule (none: the wait times out).
package com.example.smartlinklib;

import android.content.Context;

import java.net.SocketException;
import java.net.UnknownHostException;

public class SmartLinkManipulator {
    private static final SmartLinkManipulator INSTANCE = new SmartLinkManipulator();
    private static volatile ModuleInfo answeringModule;
    private static volatile long timeoutMillis = 60_000;

    private String ssid;
    private String password;

    public static SmartLinkManipulator getInstence() {
        return INSTANCE;
    }

    /** Test hook: the module that answers the next configuration, or null for none. */
    public static void setAnsweringModule(ModuleInfo module) {
        answeringModule = module;
    }

    /** Test hook: how long Startconnection waits before reporting a timeout. */
    public static void setTimeoutMillis(long millis) {
        timeoutMillis = millis;
    }

    public void setConnection(String ssid, String password, Context context) throws SocketException, UnknownHostException {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    /** Reports on a background thread, as the module's answers arrive over the network. */
    public void Startconnection(final ConnectCallBack callBack) throws SocketException, UnknownHostException {
        new Thread(() -> {
            ModuleInfo module = answeringModule;
            if (module != null) {
                callBack.onConnect(module);
                callBack.onConnectOk();
                return;
            }
            try {
                Thread.sleep(timeoutMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            callBack.onConnectTimeOut();
        }, "smartlink").start();
    }

    public interface ConnectCallBack {
        void onConnect(ModuleInfo moduleInfo);

        void onConnectTimeOut();

        void onConnectOk();
    }
}
