/*
 * Response to the shop-creation call, adding no fields beyond BaseResponse.
 */
package com.zalvara.edun.api.shop.create;

import com.zalvara.edun.common.model.BaseResponse;

public class CreateShopResp extends BaseResponse {
}
