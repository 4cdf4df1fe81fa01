/*
 * Response body whose JSON result array fastjson parses into EquipmentModel entries, on top of
 * what BaseResponse defines.
 */
package com.zalvara.edun.api.equipment;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class EquipmentResp extends BaseResponse {

    @JSONField(name = "result")
    public List<EquipmentModel> mUnboundEquipments;

}
