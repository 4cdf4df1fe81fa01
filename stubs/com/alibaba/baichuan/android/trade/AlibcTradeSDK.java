// Stand-in for the Alibaba Baichuan trade SDK (a shopping service): it can't be reached here, so
// initialisation reports a failure.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Always fails here; the real SDK can initialise successfully.
        callback.onFailure(AlibcTrade.SERVICE_UNAVAILABLE, "trade service unavailable");
    }
}
