/*
 * Contract for socket login: silent login, a reconnect-if-needed check and the validity flag.
 */
package com.zalvara.edun.lockdj.core.ws.login;

/**
 * @describe 骨灵盒自带的login登录器接口
 */
public interface IWsLoginRepository {
    void autoSilentLogin(boolean refresh);

    void checkLogin();

    void setLoginValid(boolean isLoginValiad);
}
