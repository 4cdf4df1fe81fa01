/*
 * Groups the three picture settings, mapped from the rightFlow, upFlow and startImg JSON keys.
 */
package com.zalvara.edun.api.custom;

import com.alibaba.fastjson.annotation.JSONField;

public class PictureResult {

    @JSONField(name = "rightFlow")
    public RighFlow righFlow;

    @JSONField(name = "upFlow")
    public UpFlow upFlow;

    @JSONField(name = "startImg")
    public StartImg startImg;



}
