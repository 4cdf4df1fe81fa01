/*
 * A bind response that adds no fields beyond the base response.
 */
package com.zalvara.edun.api.scene.bind;

import com.zalvara.edun.common.model.BaseResponse;

public class BoundEquipmentResp extends BaseResponse {
}
