/*
 * Chained setters for the add-lock request, each returning the concrete request.
 */
package com.zalvara.edun.lockdj.ws.req.lock;

public interface IDjAddLockRequest {

    DjAddLockRequest gateWayUserId(int gateWayUserId);

    DjAddLockRequest deviceCode(String deviceCode);

    DjAddLockRequest account(String account);

}
