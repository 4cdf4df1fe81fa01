/*
 * Logs out a Ysk lock card by posting a form to a URL chosen by the current HTTP debug mode. It
 * then reports the outcome to the view on the main thread. The OkHttp client is built on first use
 * and reused, and onDestroy tears down both the client and the handler. A success also posts a
 * refreshSpecifyScene event on RxBus.
 */
package com.zalvara.edun.equipment.delete;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.common.mvp.BasePresenter;
import com.zalvara.edun.lockysk.YskUrl;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LockYskDeletePresenter extends BasePresenter<ILockYskDeletePresenter.IEquipmentDeleteView>
        implements ILockYskDeletePresenter {

    /**
     * Built lazily in logoutCard and null again after onDestroy, so a later call builds a new
     * client.
     */
    OkHttpClient okHttpClient;
    /**
     * Main-looper handler that moves OkHttp callbacks onto the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    public LockYskDeletePresenter(ILockYskDeletePresenter.IEquipmentDeleteView view, Context context) {
        super(view, context);
    }

    @Override
    public void logoutCard(String lockNumber, String hardwareAuth) {
        // Only a 10-character lock number is accepted. Anything else returns at once, without
        // showing the dialog or calling the view.
        if (TextUtils.isEmpty(lockNumber) || lockNumber.length() != 10) {
            return;
        }
        DialogUtils.showProgrssDialog(getContext());
        // Example: "1234567890" gives curLockNumber "12345678" and weiegand "90", so instructParas
        // becomes "90+1+90".
        String curLockNumber = lockNumber.substring(0, 8);
        String weiegand = lockNumber.substring(8, 10);
        String hardwarePath = "名欧恩机" + curLockNumber;
        String instructParas = weiegand + "+1+" + weiegand;
        Random random = new Random();
        StringBuilder instructId = new StringBuilder();
        // instruct_id is six random digits, each taken from random.nextInt(9).
        for (int i = 0; i < 6; i ++) {
            instructId.append(random.nextInt(9));
        }
        if (null == okHttpClient) {
            okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(
                    20, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).build();
        }
        String logoutCardUrl = (String) ((HashMap) YskUrl.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode()))
                .get("ysk_lock");
        Request.Builder requestBuilder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("instruct_type", "KSQB");
        formBuilder.add("hardware_auth", hardwareAuth);
        formBuilder.add("hardware_number", hardwarePath);
        formBuilder.add("hardware_path", "名欧门锁00000000");
        formBuilder.add("instruct_id", instructId.toString());
        formBuilder.add("instruct_paras", instructParas);

        requestBuilder.url(logoutCardUrl).post(formBuilder.build());
        final Request request = requestBuilder.build();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why both paths post to
        // the handler before touching the view.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reading mHandler once into a local keeps the null check and the post on the same
                // object, even if onDestroy clears the field in between.
                final Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().onLockYskLogoutCardFail();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, because string() does blocking I/O
                // and the body can be consumed only once.
                final String body = response.body().string();
                final Handler handler = mHandler;
                if (handler == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a body of exactly "y" counts as success; any other text, including
                        // an empty body, is reported as a failure.
                        if (TextUtils.equals("y", body)) {
                            RxBus.get().post("refreshSpecifyScene", 3);
                            getView().onLockYskLogoutCardSuccess();
                        } else {
                            getView().onLockYskLogoutCardFail();
                        }
                    }
                });
            }
        });
    }

    /**
     * In-flight calls are cancelled and pending callbacks removed before the handler is cleared; a
     * callback that runs after this finds the null handler and posts nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
        okHttpClient = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
