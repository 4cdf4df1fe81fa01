/*
 * Groups the listed scenes into car, home and shop lists, each read from its own JSON key.
 */
package com.zalvara.edun.api.equipment.sort;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ResultModel {

    /**
     * The car and home lists use ShopModel entries too, the same type as the shop list.
     */
    @JSONField(name = "carList")
    public List<ShopModel> carList;

    @JSONField(name = "homeList")
    public List<ShopModel> homeList;

    @JSONField(name = "shopList")
    public List<ShopModel> shopList;

}
