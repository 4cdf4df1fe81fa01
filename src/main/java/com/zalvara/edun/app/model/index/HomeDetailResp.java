/*
 * Response body that adds a home index result, a list of home equipment and a home list to the
 * shared BaseResponse fields.
 */
package com.zalvara.edun.app.model.index;

import base1.HomeIndexModel;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.api.scene.home.HomeModel;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class HomeDetailResp extends BaseResponse {

    private HomeIndexModel result;
    private List<HomeEquipmentModel> dataList;

    /**
     * Public annotated field, unlike the two private properties above that are reached through
     * their getters and setters; the JSON key homeList fills it.
     */
    @JSONField(name = "homeList")
    public List<HomeModel> mHomes;

    public HomeIndexModel getResult() {
        return result;
    }

    public void setResult(HomeIndexModel result) {
        this.result = result;
    }

    public List<HomeEquipmentModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeEquipmentModel> dataList) {
        this.dataList = dataList;
    }
}
