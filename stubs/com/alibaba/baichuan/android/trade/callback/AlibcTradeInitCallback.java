// Stand-in for the Alibaba Baichuan trade SDK: told how initialisation went.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
