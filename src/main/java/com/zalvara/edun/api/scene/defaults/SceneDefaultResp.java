package com.zalvara.edun.api.scene.defaults;

import com.zalvara.edun.common.model.BaseResponse;

/**
 * @描述 网络框架数据转换实体-设置默认场景
 */
public class SceneDefaultResp extends BaseResponse {

}
