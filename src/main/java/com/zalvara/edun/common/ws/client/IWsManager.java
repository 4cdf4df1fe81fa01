package com.zalvara.edun.common.ws.client;

import okhttp3.WebSocket;

import okio.ByteString;

/**
 * Contract for a WebSocket client wrapper; status values are plain ints whose meaning is set by
 * the implementation.
 */
interface IWsManager {
    // 开启 WebSocket 连接
    void startConnect();

    // 停止 WebSocket 连接
    void stopConnect();

    // 获取当前的 WebSocket 状态
    int getCurrentStatus();

    // 设置当前的 WebSocket 状态
    void setCurrentStatus(int currentStatus);

    // 发送文本消息
    boolean sendMessage(String msg);

    // 发送字节消息
    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();

    // 获取当前 WebSocket 是否已连接
    boolean isWsConnected();
}
