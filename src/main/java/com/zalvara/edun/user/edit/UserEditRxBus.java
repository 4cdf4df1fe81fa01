/*
 * Holds only the saved account type, set once by UserEditActivity after a successful edit.
 */
package com.zalvara.edun.user.edit;

/**
 * Event payload carrying a user's account type after it was edited.
 */
public class UserEditRxBus {

    public int mAccountType;

    public UserEditRxBus(int accountType) {
        mAccountType = accountType;
    }
}
