/*
 * Builds the add-gateway request, reporting type 1011: chained setters store the gateway code and
 * account, and value() puts them in a JSON object under gateway_code and account. An uncalled
 * setter leaves null there, so set both before value().
 */
package com.zalvara.edun.lockdj.ws.req.gateway;

import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.lockdj.core.ws.req.BaseWsJsonRequest;

/**
 * @Description 添加网关
 */
public class AddGateWayRequest extends BaseWsJsonRequest implements IAddGateWayRequest {

    private String mGateWayCode;
    private String mAccount;

    @Override
    public int getType() {
        return 1011;
    }

    @Override
    public JSONObject value() {
        JSONObject map = new JSONObject();
        map.put("gateway_code", mGateWayCode);
        map.put("account", mAccount);
        return map;
    }

    @Override
    public AddGateWayRequest gateWayCode(String gateWayCode) {
        mGateWayCode = gateWayCode;
        return this;
    }

    @Override
    public AddGateWayRequest account(String account) {
        mAccount = account;
        return this;
    }
}
