/*
 * Builds the delete-gateway request, reporting type 1012: chained setters store the gateway user
 * id and account, and value() writes them under gateway_user_id and account. An unset id goes in
 * as 0 and an unset account as null, so set both first.
 */
package com.zalvara.edun.lockdj.ws.req.gateway;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

public class DeleteGateWayRequest extends BaseWsJsonRequest implements IDeleteGateWayRequest {
    private int mGateWayUserId;
    private String mAccount;

    @Override
    public int getType() {
        return 1012;
    }

    @Override
    public JSONObject value() {
        JSONObject map = new JSONObject();
        map.put("gateway_user_id", mGateWayUserId);
        map.put("account", mAccount);
        return map;
    }

    @Override
    public DeleteGateWayRequest gateWayUserId(int gateWayUserId) {
        mGateWayUserId = gateWayUserId;
        return this;
    }

    @Override
    public DeleteGateWayRequest account(String account) {
        mAccount = account;
        return this;
    }
}
