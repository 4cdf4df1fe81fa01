/*
 * Response type of both edit calls, with nothing beyond BaseResponse.
 */
package com.zalvara.edun.api.user.permission;

import com.zalvara.edun.common.model.BaseResponse;

public class UserEditResp extends BaseResponse {
}
