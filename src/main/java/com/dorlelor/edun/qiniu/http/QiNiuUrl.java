/*
 * Public root that is prepended to uploaded Qiniu keys, resolved once through ServerSetting.root
 * when the class loads.
 */
package com.dorlelor.edun.qiniu.http;

import com.zalvara.edun.common.http.config.ServerSetting;

/**
 * <Pre>
 *     描述：    七牛图片根地址
 * </Pre>
 */
public class QiNiuUrl {
    public static String QI_NIU_URL = ServerSetting.root("https://images.example/");
}
