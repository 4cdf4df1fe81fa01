/*
 * Provisions a gateway onto Wi-Fi, then sends it account details over a plain TCP socket.
 * startConnectLink hands the network name and password to the SmartLinkManipulator singleton and
 * starts the link with the shared callBack. When the module reports in, onConnect opens port 8899
 * at the module's IP and writes a fixed-layout payload. Socket failures and link timeouts both
 * reach the caller's GatewayCallback as onConnectTimeOut, while onConnectOk reports the MAC that
 * onConnect stored.
 */
package com.ttlock.gateway.sdk.api;

import android.content.Context;

import com.example.smartlinklib.ModuleInfo;
import com.example.smartlinklib.SmartLinkManipulator;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;
import com.ttlock.gateway.sdk.callback.GatewayCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class GatewayAPI {
    private final int port = 8899;
    private Context mContext;
    private SmartLinkManipulator mLinkOperater;
    SmartLinkManipulator.ConnectCallBack callBack = new SmartLinkManipulator.ConnectCallBack() {
        @Override
        public void onConnect(ModuleInfo moduleInfo) {
            String IP = moduleInfo.getModuleIP();
            // The MAC is kept in a field because onConnectOk reads it later, so that callback
            // relies on onConnect having run first.
            gatewayMac = moduleInfo.getMac();
            try {
                Socket client;
                OutputStream out;
                client = new Socket(IP, port);
                out = client.getOutputStream();
                // The order of these writes is the message layout: the server string, uid as
                // bytes, userPwd's MD5 as text, two zero integers, then the 51-byte MAC block.
                out.write(serverAddress.getBytes());
                out.write(DigitUtil.integerToByteArray(uid));
                out.write(DigitUtil.getMD5(userPwd).getBytes());
                out.write(DigitUtil.integerToByteArray(0));
                out.write(DigitUtil.integerToByteArray(0));
                // MAC 写入 51 字节缓冲区，剩余部分以换行符填充
                byte[] macBuffer = new byte[51];
                Arrays.fill(macBuffer, (byte) 10);
                byte[] temp = gatewayMac.getBytes();
                // The copy length is the MAC's character count, so a 12-character MAC leaves 39
                // bytes of value 10. A MAC longer than 51 makes arraycopy throw an exception that
                // neither catch handles.
                System.arraycopy(temp, 0, macBuffer, 0, gatewayMac.length());

                out.write(macBuffer);
                out.flush();
                out.close();
                client.close();
            } catch (UnknownHostException e1) {
                e1.printStackTrace();
                // An unresolvable host and any other I/O failure are both reported to the caller
                // as a timeout.
                gatewayCallback.onConnectTimeOut();
            } catch (IOException e2) {
                e2.printStackTrace();
                gatewayCallback.onConnectTimeOut();
            }
        }

        @Override
        public void onConnectTimeOut() {
            gatewayCallback.onConnectTimeOut();
        }

        @Override
        public void onConnectOk() {
            gatewayCallback.onConnectOk(gatewayMac);
        }
    };
    private GatewayCallback gatewayCallback;
    private String userPwd;
    private static final String serverAddress = "IP:9999,plug.gateway-server.example" + "\r";
    private String gatewayMac;
    private int uid;

    public GatewayAPI(Context context, GatewayCallback gatewayCallback) {
        mContext = context;
        this.gatewayCallback = gatewayCallback;
        mLinkOperater = SmartLinkManipulator.getInstence();
    }

    /**
     * Stores uid and userPwd for the later onConnect write. If starting the link throws, the
     * exception is only printed and the caller gets no callback.
     */
    public void startConnectLink(int uid, String userPwd, String SSID, String wifiPassWord) {
        try {
            mLinkOperater.setConnection(SSID, wifiPassWord, mContext);
            LogUtil.d("开始连接", true);
            mLinkOperater.Startconnection(callBack);
            this.uid = uid;
            this.userPwd = userPwd;
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }
}
