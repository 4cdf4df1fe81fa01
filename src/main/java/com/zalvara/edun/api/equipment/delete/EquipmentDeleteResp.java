package com.zalvara.edun.api.equipment.delete;

import com.zalvara.edun.common.model.BaseResponse;

/**
 * Adds nothing to BaseResponse.
 */
public class EquipmentDeleteResp extends BaseResponse {
}
