/*
 * Holds only a device's id; fastjson skips the entry's other keys.
 */
package com.zalvara.edun.home.model.sort;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One device of a home in its stored order.
 */
public class HomeDevice {

    public HomeDevice() {
    }

    @JSONField(name = "id")
    public int id;
}
