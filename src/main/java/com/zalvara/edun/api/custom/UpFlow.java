/*
 * Fastjson target for the upFlow entry, with the same fields and JSON keys as RighFlow but as a
 * separate class.
 */
package com.zalvara.edun.api.custom;

import com.alibaba.fastjson.annotation.JSONField;

public class UpFlow {

    @JSONField(name = "description")
    public String description;

    @JSONField(name = "img")
    public String imag;

    @JSONField(name = "position")
    public String position;

    @JSONField(name = "showState")
    public int showState;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "url")
    public String url;
}
