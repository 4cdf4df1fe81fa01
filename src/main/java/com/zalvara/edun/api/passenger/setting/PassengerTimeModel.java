/*
 * Holds the counting window's start and end hours as the strings the server returns.
 */
package com.zalvara.edun.api.passenger.setting;

import com.alibaba.fastjson.annotation.JSONField;

public class PassengerTimeModel {

    @JSONField(name = "endHour")
    public String mEndHour;

    @JSONField(name = "startHour")
    public String mStartHour;

}
