/*
 * Setter contract for AddGateWayRequest; each returns the request so calls chain.
 */
package com.zalvara.edun.lockdj.ws.req.gateway;

/**
 * @Description 添加网关の辅助配置
 */
public interface IAddGateWayRequest {
    AddGateWayRequest gateWayCode(String gateWayCode);

    AddGateWayRequest account(String account);
}
