/*
 * Declared as ArrayList rather than List, so callers can pass it wherever an ArrayList is
 * required.
 */
package com.zalvara.edun.home.model.equipment;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.ArrayList;

/**
 * The home equipment list, read from "result".
 */
public class EquipmentResp extends BaseResponse {

    @JSONField(name = "result")
    public ArrayList<Equipment> mResult;
}
