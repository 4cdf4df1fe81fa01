/*
 * An immutable holder: the status is set in the constructor and has a getter but no setter.
 */
package com.zalvara.edun.user.login.rxbus;

/**
 * Posted under the "loginStatus" tag: 1 after a login, 2 after a logout.
 */
public class LoginStatusMessage {

    private int mLoginStatus;

    public LoginStatusMessage(int loginStatus) {
        mLoginStatus = loginStatus;
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }
}
