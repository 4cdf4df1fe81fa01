// Stand-in for the TTLock gateway SDK: told how configuring a gateway's Wi-Fi went.
package com.ttlock.gateway.sdk.callback;

public interface GatewayCallback {
    void onConnectTimeOut();

    void onConnectOk(String gatewayMac);
}
