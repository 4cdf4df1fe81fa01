package com.zalvara.edun.lockdj.ws.req.login;

/**
 * Single chained setter for the login-request message, returning the concrete request.
 */
public interface IRequestLoginRequest {
    RequestLoginRequest account(String account);
}
