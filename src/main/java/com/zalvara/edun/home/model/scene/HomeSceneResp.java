/*
 * Single-home response; mResult is a HomeModel, and null when the reply carries no "result".
 */
package com.zalvara.edun.home.model.scene;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.home.model.list.HomeModel;

/**
 * The home asked for by id, read from "result".
 */
public class HomeSceneResp extends BaseResponse {

    @JSONField(name = "result")
    public HomeModel mResult;
}
