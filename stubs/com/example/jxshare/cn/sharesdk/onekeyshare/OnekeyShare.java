// Stand-in for the app's share module (com.example.jxshare, OnekeyShare port): collects the share content; with a platform set it shares there, otherwise a list of platforms (and custom logos) is offered.
package com.example.jxshare.cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.example.jxshare.cn.sharesdk.onekeyshare.themes.classic.port.JXShareData;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME};
    private static final String[] LABELS = {"微信", "朋友圈", "QQ", "新浪微博"};

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> customLabels = new ArrayList<>();
    private final List<View.OnClickListener> customActions = new ArrayList<>();
    private String platform;

    /** No client login is involved in this stand-in, so there is nothing to switch off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    /** Shares straight to this platform (a ShareSDK NAME) instead of offering the list. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** Adds a cell after the platforms; the logo itself is not drawn by this list. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabels.add(label);
        customActions.add(listener);
    }

    public void show(final Context context) {
        if (platform != null) {
            ShareSDK.getPlatform(platform).share(params);
            return;
        }
        List<String> labels = new ArrayList<>();
        for (String l : LABELS) labels.add(l);
        labels.addAll(customLabels);
        int cells = Math.max(0, Math.min(JXShareData.Size, labels.size()));
        new AlertDialog.Builder(context)
                .setItems(labels.subList(0, cells).toArray(new String[0]), (dialog, which) -> {
                    if (which < PLATFORMS.length) {
                        ShareSDK.getPlatform(PLATFORMS[which]).share(params);
                    } else {
                        View.OnClickListener action = customActions.get(which - PLATFORMS.length);
                        if (action != null) action.onClick(new View(context));
                    }
                })
                .show();
    }
}
