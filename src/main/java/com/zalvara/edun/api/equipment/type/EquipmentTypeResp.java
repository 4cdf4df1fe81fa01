/*
 * A response whose result array fastjson decodes into the list of equipment types.
 */
package com.zalvara.edun.api.equipment.type;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class EquipmentTypeResp extends BaseResponse {

    @JSONField(name = "result")
    public List<EquipmentTypeModel> mEquipments;



}
