/*
 * Wraps the Account client for login, logout and a push switch, and turns its callbacks into
 * ResponseListener results. init must run first: it refreshes DNS data when needed, stores the
 * context and token path, and hands this instance to Account.init. login and pushSwitch each run a
 * background SimpleTask that calls Account and blocks in waitTaskFinish until notifyWaitThread is
 * called (from OnBizAccOnline or OnBizAccPushSwitch) or TIMEOUT passes, while a second task posted
 * with the same delay cancels the request. Both requests share mTask, mTimeoutTask, isTaskFinish
 * and mTaskLock, so each new call replaces the previous call's tasks.
 */
package com.dratelor.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.Utils.BackgroundHandler;
import com.Utils.SimpleTask;
import com.Utils.TokenUtil;
import com.bean.SidBean;
import com.dratelor.server.exception.RequestError;
import com.dratelor.server.listener.ResponseListener;
import com.dratelor.server.utils.DnsXmlUtils;
import com.zenveria.comm.Account;
import com.zenveria.core.CoreApplication;
import com.zenveria.core.utils.FileUtils;
import com.zenveria.core.utils.Logger;

public abstract class AccountServiceImpl {

    private static final String TAG = "AccountServiceImpl";

    public static final int BIZ_ACC_ANDROID = 16;
    /**
     * Monitor guarding isTaskFinish; the request thread waits on it in waitTaskFinish and
     * notifyWaitThread wakes it.
     */
    private final Object mTaskLock = new Object();

    /**
     * 30 000 ms, used both as the delay of the timeout task and as the longest wait in
     * waitTaskFinish.
     */
    private static final int TIMEOUT = 1000 * 30;

    /**
     * Set by the login background task after the DNS check and read in its onFinish to choose
     * between the status check and error 2000.
     */
    private boolean isDnsNormal = false;
    /**
     * Reset to false before each request and set to true by notifyWaitThread; waitTaskFinish loops
     * until it is true.
     */
    private boolean isTaskFinish = false;
    private Context mContext;

    /**
     * Status from the last OnBizAccPushSwitch callback; pushSwitch treats 0 as success and passes
     * any other value on as the error code.
     */
    private int mPushResult;
    private SimpleTask mTask;
    /**
     * Delayed task that cancels mTask when it fires; the request task cancels it after finishing
     * on its own, and onCancel clears it.
     */
    private SimpleTask mTimeoutTask;

    /**
     * Set in init and read by mUpdateTokenTask, so init must run before a login that can start
     * that task.
     */
    private String mTokenPath;
    /**
     * Holds the token fetched before login, later replaced by the result of waitReadToken; if it
     * is empty after a successful login, a token update is started.
     */
    private String mToken;

    /**
     * Started after a successful login with an empty token: it waits in the background for
     * TokenUtil.waitReadToken and forwards a non-empty result to Account.updatetoken, logging
     * failure otherwise.
     */
    private SimpleTask mUpdateTokenTask = new SimpleTask() {
        @Override
        public void doInBackground() {
            Logger.i("wait read token.");
            mToken = TokenUtil.waitReadToken(mContext, mTokenPath);
        }

        @Override
        public void onFinish(boolean isCanceled) {
            if (!isCanceled) {
                if (!TextUtils.isEmpty(mToken)) {
                    Logger.i("read token success, try update.");
                    Account.updatetoken(mToken);
                } else Logger.e("wait read token, result:failed");

            } else {
                Logger.e("wait read token canceled.");
            }
        }
    };

    public void init(String server, int serverType) {
        // 本地 dns 文件需要更新时, 重置 dns 数据并重新下载
        if (DnsXmlUtils.isUpdateLocalDnsFile()) {
            DnsXmlUtils.resetDnsData();
            DnsXmlUtils.downloadDnsFile();
        }
        Logger.i("// ==============================");
        Logger.i("// # INIT");
        Logger.i("// ==============================");
        // Also stored for mUpdateTokenTask, which reads the token with this context.
        mContext = CoreApplication.getInstance();

        String dnsPath = FileUtils.getFileFromCache(this.mContext, "dns.xml").getPath();
        mTokenPath = FileUtils.getFileFromCache(this.mContext, "token").getPath();

        Log.i(TAG, "init: dnsPath = " + dnsPath + "; tokenPath = " + mTokenPath);

        // This instance is passed as the last argument together with the dns.xml path resolved
        // above.
        Account.init(BIZ_ACC_ANDROID, 1, serverType, server, dnsPath, this);
    }

    public void release() {
        Logger.i("// ==============================");
        Logger.i("// # RELEASE");
        Logger.i("// ==============================");
        Account.term();
    }

    // 登录请求
    public void login(final String userName, final String password, final ResponseListener listener) {
        // Both flags are reset before the task starts, so a true value left by an earlier request
        // cannot end this wait at once.
        isTaskFinish = false;
        isDnsNormal = false;
        mTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                // 检测 dns 文件是否正常
                DnsXmlUtils.checkDnsFile();
                // Without a usable DNS file, Account.login is skipped and onFinish reports error
                // 2000.
                if (DnsXmlUtils.isDnsNormal()) {
                    isDnsNormal = true;

                    Logger.i("start execute login().");
                    mToken = TokenUtil.getToken("LogInfo");
                    Logger.i("start execute login(). token empty = " + TextUtils.isEmpty(mToken));
                    Account.login(userName, password, mToken);
                    // Blocks this background thread until OnBizAccOnline calls notifyWaitThread or
                    // TIMEOUT passes, so that onFinish can read the status that callback stored.
                    waitTaskFinish();
                } else {
                    isDnsNormal = false;
                }
            }

            @Override
            public void onFinish(boolean isCanceled) {
                if (!isCanceled) {
                    // The request ended before the timeout fired, so the pending timeout task is
                    // cancelled to keep it from cancelling a task that has already ended.
                    if (mTimeoutTask != null) {
                        mTimeoutTask.cancel();
                    }
                    mTimeoutTask = null;

                    if (isDnsNormal) {
                        // Status written by OnBizAccOnline; 0 means success, and any other value
                        // becomes the error code.
                        int statusCode = SidBean.getStatus();
                        if (statusCode == 0) {
                            doOnSuccess(listener, "login success!");
                            // 获取的 token 为空, 则需要更新 token
                            if (TextUtils.isEmpty(mToken)) {
                                BackgroundHandler.execute(mUpdateTokenTask);
                            }
                        } else {
                            Logger.e("login error, please retry.");
                            doOnError(listener, new RequestError(statusCode, "login error, please retry."));
                        }
                    } else {
                        Logger.e("dns file error, please retry.");
                        doOnError(listener, new RequestError(2000, "dns file error, please retry."));
                    }
                }
            }

            @Override
            protected void onCancel() {
                Logger.e("login execute timeout, canceled.");
                mTimeoutTask = null;
                doOnError(listener, new RequestError(2001, "login timeout, canceled."));
            }
        };

        mTimeoutTask = new SimpleTask() {
            @Override
            public void doInBackground() {
            }

            @Override
            public void onFinish(boolean isCanceled) {
                if (!isCanceled) {
                    // Reached only if this task was not cancelled within TIMEOUT; it cancels the
                    // request task and drops the reference to it.
                    mTask.cancel();
                    mTask = null;
                }
            }
        };
        // The timeout is scheduled before the request starts, so the DNS check also counts toward
        // it.
        SimpleTask.postDelay(mTimeoutTask, TIMEOUT);
        BackgroundHandler.execute(mTask);
    }

    // 注销请求
    public void logout() {
        Logger.i("execute logout().");
        Account.logout();
    }

    /**
     * 设置 push 开关
     *
     * @param Switch push 开关
     * @param listener 结果回调
     */
    public void pushSwitch(final int Switch, final ResponseListener listener) {
        // Only isTaskFinish is reset here; the outcome comes from mPushResult, which
        // OnBizAccPushSwitch sets.
        isTaskFinish = false;
        mTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                Logger.i("start execute pushswitch().");
                Account.pushswitch(Switch);
                waitTaskFinish();
            }

            @Override
            public void onFinish(boolean isCanceled) {
                if (!isCanceled) {
                    // The result is delivered only while mTimeoutTask is still set; if it is
                    // already null, no listener call is made.
                    if (mTimeoutTask != null) {
                        mTimeoutTask.cancel();
                        mTimeoutTask = null;
                        if (mPushResult == 0) {
                            doOnSuccess(listener, "push switch set success!");
                        } else {
                            Logger.e("pushswitch error, please retry.");
                            doOnError(listener, new RequestError(mPushResult, "push switch set failed!"));
                        }
                    }
                }
            }

            @Override
            protected void onCancel() {
                Logger.e("push switch execute timeout, canceled.");
                mTimeoutTask = null;
                doOnError(listener, new RequestError(2001, "push switch set timeout!"));
            }
        };
        mTimeoutTask = new SimpleTask() {
            @Override
            public void doInBackground() {
            }

            @Override
            public void onFinish(boolean isCanceled) {
                if (!isCanceled) {
                    mTask.cancel();
                    mTask = null;
                }
            }
        };
        SimpleTask.postDelay(mTimeoutTask, TIMEOUT);
        BackgroundHandler.execute(mTask);
    }

    /**
     * BIZ Login 回调接口
     *
     * @param version int
     * @param status  int
     * @param session String
     * @param csSid   String
     * @return 0
     */
    public int OnBizAccOnline(int version, int status, String session, String csSid) {
        Logger.i("// +++++++OnBizAccOnline↓+++++++++");
        Logger.i("OnBizAccOnline version:" + version + ", session:" + session + ", status:" + status);
        Logger.i("// +++++++++++++++++++++++++++++++");

        SidBean.setVersion(version);
        SidBean.setStatus(status);
        SidBean.setSid(session);
        SidBean.setCsSid(csSid);
        notifyWaitThread();
        return 0;
    }

    /**
     * BIZ PushSwitch 回调接口
     *
     * @param status int
     * @param sw     int
     * @return 0
     */
    public int OnBizAccPushSwitch(int status, int sw) {
        Logger.i("OnBizAccPushSwitch status:" + status + ", sw:" + sw);

        // Stored before waking the waiting pushSwitch thread, which reads it in onFinish.
        mPushResult = status;
        notifyWaitThread();
        return 0;
    }

    /**
     * Updates only the session id and does not call notifyWaitThread, so it never ends a pending
     * wait.
     */
    public int OnBizAccSession(String session) {
        Logger.i("OnBizAccSession session:" + session);
        SidBean.setSid(session);
        return 0;
    }

    // 远程登录回调
    public abstract int OnBizAccRemoteLogin(int oper, String sid, int reason);

    // 事件上报回调
    public abstract int OnBizAccEvent(int oper, String sid);

    // 推送回调
    public abstract int OnBizAccPush(int seq, String data);

    public abstract int OnBizAccUpdateToken(int code);

    /**
     * The flag is set inside the lock, so a notify that arrives before the wait starts is not
     * lost: the wait loop checks the flag first.
     */
    public void notifyWaitThread() {
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
            Logger.i("notify wait thread.");
        }
    }

    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            // Loops on the flag to guard against spurious wakeups; an interrupt is logged and
            // ends the wait, and waiting stops after TIMEOUT.
            long deadline = System.currentTimeMillis() + TIMEOUT;
            while (!isTaskFinish) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    break;
                }
                try {
                    mTaskLock.wait(remaining);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt status that wait cleared, so later code on this
                    // thread can still see it.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    /**
     * A null listener is allowed; the result is then discarded, as in doOnError.
     */
    private void doOnSuccess(ResponseListener listener, String data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    private void doOnError(ResponseListener listener, RequestError e) {
        if (listener != null) {
            listener.onError(e);
        }
    }
}
