/*
 * Lock status query response; "result" maps to a QueryLockModel, null when absent.
 */
package com.zalvara.edun.lockdj.resp.lock;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

/**
 * @Description 查询锁状态
 */
public class QueryLockResp extends BaseResponse {
    @JSONField(name = "result")
    public QueryLockModel mQueryLock;
}
