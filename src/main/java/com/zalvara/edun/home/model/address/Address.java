/*
 * Holds a region's id and display name, which fastjson writes straight into the public fields.
 */
package com.zalvara.edun.home.model.address;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One region (province, city or county) of the region list.
 */
public class Address {

    public Address() {
    }

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "name")
    public String mName;
}
