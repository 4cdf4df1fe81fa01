/*
 * Chained setters for the delete-lock request, each returning the concrete request for further
 * calls.
 */
package com.zalvara.edun.lockdj.ws.req.lock;

public interface IDjDeleteLockRequest {

    DjDeleteLockRequest gateWayUserId(int gateWayUserId);

    DjDeleteLockRequest deviceStatusId(int deviceStatusId);

    DjDeleteLockRequest account(String account);

}
