/*
 * Fastjson target for startImg, holding the image from the img key in imag.
 */
package com.zalvara.edun.api.custom;

import com.alibaba.fastjson.annotation.JSONField;

public class StartImg {

    @JSONField(name = "img")
    public String imag;
}
