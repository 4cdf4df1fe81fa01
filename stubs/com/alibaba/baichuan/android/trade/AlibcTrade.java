// Stand-in for the Alibaba Baichuan trade SDK (a shopping service): it can't be reached here, so a
// page to show is answered with a failure and nothing is loaded.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;

import java.util.Map;

public class AlibcTrade {

    public static final int SERVICE_UNAVAILABLE = -1;

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                           AlibcDetailPage page, AlibcShowParams showParams, Object taokeParams, Map<String, String> exParams,
                           AlibcTradeCallback callback) {
        // Always fails and loads nothing, where the real SDK opens the item's page.
        callback.onFailure(SERVICE_UNAVAILABLE, "trade service unavailable: item " + page.getItemId());
        return SERVICE_UNAVAILABLE;
    }
}
