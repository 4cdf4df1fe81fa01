/*
 * Setter contract for DeleteGateWayRequest; each returns the request, letting calls chain.
 */
package com.zalvara.edun.lockdj.ws.req.gateway;

/**
 * @Description 删除网关の辅助配置
 */
public interface IDeleteGateWayRequest {
    DeleteGateWayRequest gateWayUserId(int gateWayUserId);

    DeleteGateWayRequest account(String account);
}
