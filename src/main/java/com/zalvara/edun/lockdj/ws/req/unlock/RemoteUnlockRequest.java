/*
 * Builds the remote-unlock message of type 1025. Four values come from chained setters: the
 * gateway user id and device status id name the lock, the account names the requester, and the
 * remote secret is passed through unchanged. value() adds three fixed fields to these, so every
 * unlock payload has seven keys.
 */
package com.zalvara.edun.lockdj.ws.req.unlock;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

/**
 * "value"                                          :             {
 * "gateway_user_id"                    : 1100 ,
 * "device_status_id"                   : 1 ,
 * "account"                            : ""              //申请者下载APP时使用的手机号
 * "remote_secret"                      : "" }         //申请者的用户心跳包回复中携带
 */
public class RemoteUnlockRequest extends BaseWsJsonRequest implements IRemoteUnlockRequest {

    private int mGateWayUserId;
    private int mDeviceStatusId;
    private String mAccount;
    /**
     * Copied as is into remote_secret; nothing here checks or derives it.
     */
    private String mRemoteSecret;

    @Override
    public JSONObject value() {
        JSONObject object = new JSONObject();
        object.put("gateway_user_id", mGateWayUserId);
        object.put("device_status_id", mDeviceStatusId);
        object.put("account", mAccount);
        object.put("remote_secret", mRemoteSecret);
        // channel_no, type and status have no setters, so every unlock sends channel 1 and 96 for
        // both type and status. The inner type key is separate from the message type that
        // getType() returns.
        object.put("channel_no", 1);
        object.put("type", 96);
        object.put("status", 96);
        return object;
    }

    @Override
    public RemoteUnlockRequest account(String account) {
        mAccount = account;
        return this;
    }

    @Override
    public RemoteUnlockRequest gateWayUserId(int gateWayUserId) {
        mGateWayUserId = gateWayUserId;
        return this;
    }

    @Override
    public RemoteUnlockRequest deviceStatusId(int deviceStatusId) {
        mDeviceStatusId = deviceStatusId;
        return this;
    }

    @Override
    public RemoteUnlockRequest remoteSecret(String remoteSecret) {
        mRemoteSecret = remoteSecret;
        return this;
    }


    @Override
    public int getType() {
        return 1025;
    }
}
