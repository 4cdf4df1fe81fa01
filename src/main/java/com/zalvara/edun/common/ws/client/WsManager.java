/*
 * State lives in mCurrentStatus and mWebSocket, guarded by the instance lock, which both the
 * caller's thread and OkHttp's callback thread take. Each OkHttp callback is first matched against
 * the current socket, then updates state under the lock, then posts the listener call to the main
 * looper. Reconnects are scheduled on that same handler. mManualClose tells a stop by the caller
 * apart from a lost connection, and mReconnectCount drives the backoff and its cap.
 */
package com.zalvara.edun.common.ws.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.zalvara.edun.common.ws.client.listener.WsStatusListener;
import com.orhanobut.logger.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One WebSocket on OkHttp. startConnect opens it (a no-op while open or opening), stopConnect
 * closes it for good. When the socket fails or the server closes it and needReconnect is set, it
 * is opened again after a growing delay (2 s, 4 s, ... at most 30 s), up to the number of attempts
 * given to connect(n), and only while the device has a network; a successful open starts the count
 * again. The status listener is called on the main thread.
 */
public class WsManager implements IWsManager {

    /**
     * Values of mCurrentStatus. WS_RECONNECT means a reopen is scheduled but has not started yet.
     */
    public static final int WS_DISCONNECTED = -1;
    public static final int WS_CONNECTING = 0;
    public static final int WS_CONNECTED = 1;
    public static final int WS_RECONNECT = 2;

    private static final int NORMAL_CLOSURE_STATUS = 1000;
    private static final long RECONNECT_BASE_DELAY_MS = 2000;
    private static final long RECONNECT_MAX_DELAY_MS = 30000;

    private final Context mContext;
    private final String mWsUrl;
    private final OkHttpClient mOkHttpClient;
    private final boolean mNeedReconnect;
    /**
     * Reopen attempts allowed per startConnect. A value of 0 stops any reopen even when
     * mNeedReconnect is set.
     */
    private final int mMaxReconnectCount;

    /**
     * Posts both the reconnects and the listener calls to the main thread, whatever thread OkHttp
     * calls back on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private WebSocket mWebSocket;
    private WsStatusListener mWsStatusListener;
    private int mCurrentStatus = WS_DISCONNECTED;
    /**
     * Set by stopConnect and cleared by startConnect. tryReconnect checks it so that a stopped
     * manager is never reopened.
     */
    private boolean mManualClose;
    private int mReconnectCount;

    /**
     * Runs on the main thread after the backoff delay. It calls buildConnect while the status is
     * still WS_RECONNECT, which buildConnect accepts because it refuses only CONNECTED and
     * CONNECTING.
     */
    private final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWsStatusListener != null) {
                mWsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private WsManager(Builder builder) {
        mContext = builder.mContext;
        mWsUrl = builder.mWsUrl;
        // Without a supplied client, each manager makes its own default OkHttpClient.
        mOkHttpClient = builder.mOkHttpClient != null ? builder.mOkHttpClient : new OkHttpClient();
        mNeedReconnect = builder.mNeedReconnect;
        mMaxReconnectCount = builder.mConnectCount;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        mWsStatusListener = wsStatusListener;
    }

    @Override
    public synchronized void startConnect() {
        mManualClose = false;
        // Drops any pending reopen and resets the count, so a manual start always gets the full
        // number of retries. buildConnect still does nothing if a socket is already open or
        // opening.
        mMainHandler.removeCallbacks(mReconnectRunnable);
        mReconnectCount = 0;
        buildConnect();
    }

    @Override
    public synchronized void stopConnect() {
        mManualClose = true;
        mMainHandler.removeCallbacks(mReconnectRunnable);
        if (mWebSocket != null) {
            // OkHttp's close returns false when the socket is already closing or closed; cancel
            // then drops the connection at once. Clearing mWebSocket afterwards makes the listener
            // ignore every later event of this socket.
            if (!mWebSocket.close(NORMAL_CLOSURE_STATUS, "normal close")) {
                mWebSocket.cancel();
            }
            mWebSocket = null;
        }
        setCurrentStatus(WS_DISCONNECTED);
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Only writes the field; it neither opens nor closes anything.
     */
    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        mCurrentStatus = currentStatus;
    }

    @Override
    public boolean sendMessage(String msg) {
        WebSocket webSocket = getWebSocket();
        // Evaluated left to right. With no socket, or a status other than WS_CONNECTED, it returns
        // false without sending. Otherwise it returns OkHttp's send result, which is false when
        // the socket is closing or its outgoing queue is full.
        return webSocket != null && isWsConnected() && webSocket.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        WebSocket webSocket = getWebSocket();
        return webSocket != null && isWsConnected() && webSocket.send(byteString);
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == WS_CONNECTED;
    }

    private synchronized void buildConnect() {
        // While a socket is open or opening, the call is a no-op. From WS_DISCONNECTED or
        // WS_RECONNECT a new socket is created.
        if (mCurrentStatus == WS_CONNECTED || mCurrentStatus == WS_CONNECTING) {
            return;
        }
        setCurrentStatus(WS_CONNECTING);
        Request request = new Request.Builder().url(mWsUrl).build();
        // newWebSocket returns at once and connects in the background; the outcome arrives as
        // onOpen or onFailure. Since mWebSocket is replaced here, events from any earlier socket
        // are ignored from now on.
        mWebSocket = mOkHttpClient.newWebSocket(request, mWebSocketListener);
    }

    private synchronized void tryReconnect() {
        // Returns at once when reconnecting is off, the caller stopped the socket, or a socket or
        // reopen is already under way.
        if (!mNeedReconnect || mManualClose || mCurrentStatus == WS_CONNECTED
                || mCurrentStatus == WS_CONNECTING || mCurrentStatus == WS_RECONNECT) {
            return;
        }
        // With no network, or with the attempts used up, the manager stays disconnected until the
        // next startConnect. The network is not checked again later.
        if (!isNetworkConnected() || mReconnectCount >= mMaxReconnectCount) {
            setCurrentStatus(WS_DISCONNECTED);
            return;
        }
        setCurrentStatus(WS_RECONNECT);
        // The delay doubles per attempt and is capped: counts 0 to 4 give 2000, 4000, 8000, 16000
        // and min(32000, 30000) = 30000 ms. With connect(3), counts 0, 1 and 2 schedule a reopen,
        // and at count 3 the manager gives up.
        long delay = Math.min(RECONNECT_BASE_DELAY_MS << mReconnectCount, RECONNECT_MAX_DELAY_MS);
        mReconnectCount++;
        mMainHandler.postDelayed(mReconnectRunnable, delay);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network, so no reopen is scheduled.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Events of a socket that is no longer the current one (closed by stopConnect or replaced) are
     * ignored.
     */
    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(final WebSocket webSocket, final Response response) {
            // The status and counter change under the same lock the public methods use, and only
            // for the current socket. A successful open makes the whole retry budget available
            // again.
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                setCurrentStatus(WS_CONNECTED);
                mReconnectCount = 0;
            }
            Logger.d("ws open " + mWsUrl);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            // Messages from a replaced or stopped socket are dropped here, before anything is
            // posted.
            if (webSocket != getWebSocket()) {
                return;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (webSocket != getWebSocket()) {
                return;
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            if (webSocket != getWebSocket()) {
                return;
            }
            // answer the server's close so the socket can finish closing
            webSocket.close(NORMAL_CLOSURE_STATUS, null);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                // Clearing the socket and marking it disconnected first is what lets tryReconnect
                // pass its status check.
                mWebSocket = null;
                setCurrentStatus(WS_DISCONNECTED);
                tryReconnect();
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            // Same path as onClosed: the lost socket is cleared and a reopen is scheduled if
            // allowed. The failure is logged only for the current socket.
            synchronized (WsManager.this) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mWebSocket = null;
                setCurrentStatus(WS_DISCONNECTED);
                tryReconnect();
            }
            Logger.e(t, "ws failure " + mWsUrl);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWsStatusListener != null) {
                        mWsStatusListener.onFailure(t, response);
                    }
                }
            });
        }
    };

    public static final class Builder {

        private final Context mContext;
        private String mWsUrl;
        private OkHttpClient mOkHttpClient;
        /**
         * Defaults are reconnecting on, with three attempts.
         */
        private boolean mNeedReconnect = true;
        private int mConnectCount = 3;

        public Builder(Context context) {
            // Keeps the application context when there is one, so a long-lived manager does not
            // hold on to an Activity.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder wsUrl(String wsUrl) {
            mWsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            mOkHttpClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            mNeedReconnect = needReconnect;
            return this;
        }

        /**
         * How many times a lost connection is reopened before giving up (until the next
         * startConnect).
         */
        public Builder connect(int connectCount) {
            mConnectCount = connectCount;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
