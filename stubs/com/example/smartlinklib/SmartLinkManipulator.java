// Stand-in for Hi-Flying SmartLink (com.example.smartlinklib): configuring a Wi-Fi module is a device job; no broadcast is sent and no module answers, so the wait times out after a minute.
package com.example.smartlinklib;

import android.content.Context;

import java.net.SocketException;
import java.net.UnknownHostException;

public class SmartLinkManipulator {
    private static final SmartLinkManipulator INSTANCE = new SmartLinkManipulator();
    private static final long TIMEOUT_MILLIS = 60_000;

    public static SmartLinkManipulator getInstence() {
        return INSTANCE;
    }

    /** The network the module is to join; nothing is sent to a module here. */
    public void setConnection(String ssid, String password, Context context) throws SocketException, UnknownHostException {
    }

    /** Reports on a background thread, as the module's answers arrive over the network. */
    public void Startconnection(final ConnectCallBack callBack) throws SocketException, UnknownHostException {
        new Thread(() -> {
            try {
                Thread.sleep(TIMEOUT_MILLIS);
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
