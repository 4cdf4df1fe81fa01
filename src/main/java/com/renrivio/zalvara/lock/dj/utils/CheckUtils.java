/*
 * A single static regex check: null fails, and the whole string must match, so "abc 123" is
 * refused.
 */
package com.renrivio.zalvara.lock.dj.utils;

/**
 * Input checks of the DJ lock dialogs.
 */
public class CheckUtils {

    /**
     * A remote unlock password is 6 to 16 digits or letters.
     */
    public static boolean checkUnlockPassword(String password) {
        return password != null && password.matches("[0-9A-Za-z]{6,16}");
    }
}
