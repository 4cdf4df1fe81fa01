/*
 * Owns the single socket connection for the lock service and the heartbeat timer. The private
 * constructor, run once through the holder class, picks the socket URL for the current debug mode,
 * builds a manager whose HTTP client sends the token header, and wires text replies to a
 * LockDJWsResponse. Requests go out through sendMessage3, which registers the reply callback by
 * request type. stopConnect tears down callbacks, socket, heartbeat and login state together.
 */
package com.zalvara.edun.lockdj.core.ws.client;

import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.common.ws.client.WsManager;
import com.zalvara.edun.lockdj.core.ws.call.DjCallback;
import com.zalvara.edun.lockdj.core.ws.interceptor.DJTokenInterceptor;
import com.zalvara.edun.lockdj.core.ws.login.WsLoginRepository;
import com.zalvara.edun.lockdj.core.ws.req.IWsRequest;
import com.zalvara.edun.lockdj.core.ws.url.LockDJUrl;
import com.zalvara.edun.lockdj.ws.req.heart.DjHeartRequest;
import com.zalvara.edun.utils.Utils;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @describe 骨灵盒的websocket请求
 */
public class LockDjWsClient {
    private static WsManager sWsManager;
    private Disposable mDisposable;
    private ILockDJWsResponse mILockDJWsResponse;


    private LockDjWsClient() {
        // The URL map is indexed first by the HTTP debug mode and then by the "LOCK_DJ" key.
        HashMap urlMap = (HashMap) LockDJUrl.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode());
        String wsUrl = (String) urlMap.get("LOCK_DJ");
        mILockDJWsResponse = new LockDJWsResponse();
        
        // The client pings every 15 seconds, and each connect, read or write gives up after 10
        // seconds.
        sWsManager = new WsManager.Builder(Utils.getApp())
                .client(new OkHttpClient().newBuilder()
                        .pingInterval(15, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .addInterceptor(new DJTokenInterceptor())
                        .build())
                .needReconnect(true)
                .connect(3)
                .wsUrl(wsUrl)
                .build();
        sWsManager.setWsStatusListener(new DjWsStatusListener(mILockDJWsResponse));
    }

    public static LockDjWsClient getInstance() {
        // The JVM initialises the holder class once, on first access, so the socket manager is
        // built lazily.
        return DJWsClientHolder.mLockDjWsClient;
    }

    /**
     * 开始发送heart
     */
    public void sendHeart() {
        if (!sWsManager.isWsConnected()) {
            return;
        }
        // Only one timer runs, because an active subscription is kept. The first tick comes 30
        // seconds after start and then one every 60 seconds; a tick that finds the socket down
        // reconnects instead of sending a heartbeat.
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = Flowable.interval(30, 60, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            Logger.d("send heart");
                            if (!sWsManager.isWsConnected()) {
                                startConnect();
                            } else {
                                sendMessage3(new DjHeartRequest(), null);
                            }
                        }
                    });
        }
    }

    /**
     * 关闭heart
     */
    public void stopHeart() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            Logger.d("stop send heart");
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 开始连接ws
     */
    public void startConnect() {
        sWsManager.startConnect();
    }

    /**
     * 停止连接
     */
    public void stopConnect() {
        // Callbacks are cleared first, so pending callbacks are dropped before the socket closes;
        // marking the login invalid lets checkLogin reconnect later.
        mILockDJWsResponse.clearDjCallbacks();
        sWsManager.stopConnect();
        stopHeart();
        WsLoginRepository.getInstance().setLoginValid(false);
    }

    /**
     * 通过骨灵盒自带的协议(32)基础协议去发送，并将回调加入回文响应器
     *
     * @param wsRequest
     * @param callback
     * @return
     */
    public boolean sendMessage3(IWsRequest wsRequest, final DjCallback callback) {
        boolean isSend = false;
        //处理回调
        if (sWsManager.isWsConnected()) {
            Logger.d("WsIsConnected ");
            if (callback != null) {
                // The callback is registered before sending so a fast reply finds it; when the
                // socket is down nothing is registered and false is returned.
                mILockDJWsResponse.putCb(wsRequest.getType(), callback);
            }
            isSend = sWsManager.sendMessage(wsRequest.request());
        } else {
            Logger.d("WsIsNotConnected ");
        }
        Logger.d("isSend= " + isSend);
        return isSend;
    }


    private static class DJWsClientHolder {
        static LockDjWsClient mLockDjWsClient = new LockDjWsClient();
    }

}
