package com.zalvara.edun.api.equipment.bind;

import com.zalvara.edun.common.model.BaseResponse;

public class UnBoundEquipmentResp extends BaseResponse {
}
