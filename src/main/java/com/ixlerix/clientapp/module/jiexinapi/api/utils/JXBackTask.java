/*
 * Two separate jobs: loading an image through Glide, and one boolean setting kept through
 * DBApiManager's DB API under a single key.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;

/**
 * 杂项：七牛图片显示到 ImageView；消息中心“显示报警消息”开关保存在本地数据库（默认显示）。
 */
public class JXBackTask {

    private static final String IS_SHOW_ALARM = "isShowAlarm";

    /**
     * url 为七牛上的完整地址；为空时不加载
     */
    public static void bindQiniuImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static boolean getIsShowAlarm() {
        // true is the value returned when nothing was ever saved, so alarms show until the user
        // turns them off; recodeIsShowAlarm writes the same key.
        return DBApiManager.getDBApi().getBoolean(IS_SHOW_ALARM, true);
    }

    public static void recodeIsShowAlarm(boolean isShowAlarm) {
        DBApiManager.getDBApi().save(IS_SHOW_ALARM, isShowAlarm);
    }
}
