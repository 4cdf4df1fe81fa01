/*
 * Builds the add-lock message of type 1021. Chained setters fill three fields in any order, and
 * value() turns them into the JSON payload. An id that is never set goes out as 0, and a string
 * that is never set is put as null.
 */
package com.zalvara.edun.lockdj.ws.req.lock;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

/**
 * "value"              :               {
 * "gateway_user_id"    :  1125,
 * "device_code"        : "complex108-6-1",
 * "device_name"        : "complex108-6-1",
 * "account"            : "" }      //申请者下载APP时使用的手机号
 */
public class DjAddLockRequest extends BaseWsJsonRequest implements IDjAddLockRequest {
    private int mGateWayUserId;
    private String mDeviceCode;
    private String mAccount;

    @Override
    public JSONObject value() {
        JSONObject object = new JSONObject();
        object.put("gateway_user_id", mGateWayUserId);
        object.put("device_code", mDeviceCode);
        // There is no field for the device name; it always repeats the device code, so device_code
        // and device_name carry the same value.
        object.put("device_name", mDeviceCode);
        object.put("account", mAccount);
        return object;
    }


    @Override
    public DjAddLockRequest gateWayUserId(int gateWayUserId) {
        mGateWayUserId = gateWayUserId;
        return this;
    }

    @Override
    public DjAddLockRequest deviceCode(String deviceCode) {
        mDeviceCode = deviceCode;
        return this;
    }

    @Override
    public DjAddLockRequest account(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public int getType() {
        return 1021;
    }
}
