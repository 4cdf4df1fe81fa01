/*
 * Plain fastjson target for the rightFlow entry: text, image, position, link and an int showState.
 */
package com.zalvara.edun.api.custom;

import com.alibaba.fastjson.annotation.JSONField;

public class RighFlow {

    @JSONField(name = "description")
    public String description;

    /**
     * The JSON key img is stored in the field imag.
     */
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
