/*
 * Base of JSON response models; fastjson fills code and error from keys of those names.
 * HTTPExceptionConvert treats code -1 as failure.
 */
package com.zalvara.edun.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse {

    @JSONField(name = "code")
    private int mCode;

    @JSONField(name = "error")
    private String mError;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        this.mError = error;
    }
}
