/*
 * Gives WebSocket status callbacks as empty methods, so a subclass overrides only the events it
 * needs; incoming messages arrive as either text or bytes.
 */
package com.zalvara.edun.common.ws.client.listener;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {

    public void onOpen(Response response) {

    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {

    }

    public void onReconnect() {

    }

    public void onClosing(int code, String reason) {

    }


    public void onClosed(int code, String reason) {

    }

    public void onFailure(Throwable t, Response response) {

    }
}
