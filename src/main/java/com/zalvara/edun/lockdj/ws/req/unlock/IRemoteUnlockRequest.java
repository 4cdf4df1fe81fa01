package com.zalvara.edun.lockdj.ws.req.unlock;

/**
 * Chained setters for the remote-unlock request; all four values feed its payload, and each call
 * returns the request.
 */
public interface IRemoteUnlockRequest {

    RemoteUnlockRequest account(String account);

    RemoteUnlockRequest gateWayUserId(int gateWayUserId);

    RemoteUnlockRequest deviceStatusId(int deviceStatusId);

    RemoteUnlockRequest remoteSecret(String remoteSecret);
}
