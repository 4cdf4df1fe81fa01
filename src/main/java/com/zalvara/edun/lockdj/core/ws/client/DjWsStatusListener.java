/*
 * Hooks the socket's lifecycle into login and reply handling: each time the connection opens it
 * starts a non-refreshing silent login, and each text frame goes to the reply dispatcher given at
 * construction. The remaining events only forward to the base listener.
 */
package com.zalvara.edun.lockdj.core.ws.client;

import com.zalvara.edun.common.ws.client.listener.WsStatusListener;
import com.zalvara.edun.lockdj.core.ws.login.WsLoginRepository;

import okhttp3.Response;

import okio.ByteString;

/**
 * @describe 骨灵盒的监听器，在此监听其回文响应，并进行解析
 */
public class DjWsStatusListener extends WsStatusListener {

    private ILockDJWsResponse mILockDJWsResponse;

    public DjWsStatusListener(ILockDJWsResponse ILockDJWsResponse) {
        this.mILockDJWsResponse = ILockDJWsResponse;
    }

    @Override
    public void onOpen(Response response) {
        super.onOpen(response);
        // Runs on every open, reconnects included, so a fresh connection is logged in again with
        // the cached account.
        WsLoginRepository.getInstance().autoSilentLogin(false);
    }

    //处理32协议
    @Override
    public void onMessage(String text) {
        super.onMessage(text);
        mILockDJWsResponse.parseResponse32(text);
    }

    @Override
    public void onMessage(ByteString bytes) {
        super.onMessage(bytes);
    }

    @Override
    public void onReconnect() {
        super.onReconnect();
    }

    @Override
    public void onClosing(int code, String reason) {
        super.onClosing(code, reason);
    }

    @Override
    public void onClosed(int code, String reason) {
        super.onClosed(code, reason);

    }

    @Override
    public void onFailure(Throwable t, Response response) {
        super.onFailure(t, response);
    }
}
