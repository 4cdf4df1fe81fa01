package com.zalvara.edun.api.car.create;

import com.zalvara.edun.common.model.BaseResponse;

/**
 * <Pre>
 *     描述：创建车辆接口返回
 * </Pre>
 */
public class CreateCarResp extends BaseResponse {
}
