/*
 * Common envelope that fastjson fills from the locale, status and msg keys of a DJ HTTP response.
 */
package com.zalvara.edun.lockdj.core.http;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseDJHttpResponse {

    @JSONField(name = "locale")
    public String mLocale;

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "msg")
    public String mMsg;

}
