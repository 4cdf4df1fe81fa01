// Stand-in for the app's share module (com.example.jxshare): RxBus event naming the share target (1 WeChat, 2 Moments, 3 Weibo).
package com.example.jxshare.cn.sharesdk.rxbus;

public class ShareRxBus {
    public int mShareType;

    public ShareRxBus(int shareType) {
        this.mShareType = shareType;
    }
}
