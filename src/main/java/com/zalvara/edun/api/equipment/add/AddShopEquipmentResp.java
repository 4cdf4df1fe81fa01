/*
 * Reply type for the shop save call.
 */
package com.zalvara.edun.api.equipment.add;

import com.zalvara.edun.common.model.BaseResponse;

public class AddShopEquipmentResp extends BaseResponse {
}
