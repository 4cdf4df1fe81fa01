/*
 * The list position is the stored order, since each HomeDevice holds nothing but an id.
 */
package com.zalvara.edun.home.model.sort;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * A home's devices in their stored order, read from "result".
 */
public class HomeSortEquipmentResp extends BaseResponse {

    @JSONField(name = "result")
    public List<HomeDevice> mHomeDevices;
}
