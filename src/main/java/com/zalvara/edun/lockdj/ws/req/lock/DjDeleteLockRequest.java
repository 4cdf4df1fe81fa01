/*
 * Builds the delete-lock message of type 1022 from a gateway user id, a device status id and an
 * account. All three are set through chained setters and read by value() when the payload is
 * built. Unlike the add request, it names the lock by its status id rather than by its device
 * code.
 */
package com.zalvara.edun.lockdj.ws.req.lock;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

/**
 * "value"              : {
 * "gateway_user_id"    : 1000 ,
 * "device_status_id"   : 1
 * "account"            :"" }
 */
public class DjDeleteLockRequest extends BaseWsJsonRequest implements IDjDeleteLockRequest {
    private int mGateWayUserId;
    /**
     * Status id of the lock on the gateway; it stays 0 if deviceStatusId is never called.
     */
    private int mDeviceStatusId;
    private String mAccount;

    @Override
    public JSONObject value() {
        JSONObject object = new JSONObject();
        object.put("gateway_user_id", mGateWayUserId);
        object.put("device_status_id", mDeviceStatusId);
        object.put("account", mAccount);
        return object;
    }

    @Override
    public DjDeleteLockRequest gateWayUserId(int gateWayUserId) {
        mGateWayUserId = gateWayUserId;
        return this;
    }

    @Override
    public DjDeleteLockRequest deviceStatusId(int deviceStatusId) {
        mDeviceStatusId = deviceStatusId;
        return this;
    }

    @Override
    public DjDeleteLockRequest account(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public int getType() {
        return 1022;
    }
}
