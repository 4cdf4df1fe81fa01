/*
 * Response whose JSON "result" array is parsed by fastjson into a list of LockModel entries.
 */
package com.zalvara.edun.home.model.lock.list;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class GateWayLockListResp extends BaseResponse {

    @JSONField(name = "result")
    public List<LockModel> mLockModelList;
}
