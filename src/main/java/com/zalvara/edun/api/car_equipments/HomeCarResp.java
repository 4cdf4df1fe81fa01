/*
 * Home-car reply: the current scene with its devices under result, and the car list under carList.
 */
package com.zalvara.edun.api.car_equipments;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * <Pre>
 *     描述：主页车辆
 * </Pre>
 */
public class HomeCarResp extends BaseResponse {

    @JSONField(name = "result")
    public CarEquipmentsModel mEquipments;
    @JSONField(name = "carList")
    public List<CarModel> mCars;

}
