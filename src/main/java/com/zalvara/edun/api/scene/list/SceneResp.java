/*
 * Adds a scene list to the shared response, read from either the list or the result JSON key.
 */
package com.zalvara.edun.api.scene.list;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

/**
 * @描述 场景列表三种状态返回的数据实体类
 */
public class SceneResp extends BaseResponse {

    @JSONField(alternateNames = {"list", "result"})
    public List<SceneModel> mScenes;
}
