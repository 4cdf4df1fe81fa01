package com.zalvara.edun.lockdj.ws.req.login;

/**
 * Chained setters for the login request, each returning the concrete request.
 */
public interface IDJLoginRequest {
    DJLoginRequest account(String account);

    DJLoginRequest apiToken(String apiToken);

    DJLoginRequest landFlag(String landFlag);
}
