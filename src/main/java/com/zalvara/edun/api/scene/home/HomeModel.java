/*
 * Maps the JSON keys name and id onto a public string and an int.
 */
package com.zalvara.edun.api.scene.home;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeModel {

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "id")
    public int mId;
}
