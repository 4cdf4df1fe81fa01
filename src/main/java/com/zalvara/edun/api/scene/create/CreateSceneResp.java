/*
 * A response whose result object decodes into the grouped scene lists and their counts.
 */
package com.zalvara.edun.api.scene.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class CreateSceneResp extends BaseResponse {

    @JSONField(name = "result")
    public ScenesModel mScenes;
}
