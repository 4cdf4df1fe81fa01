/*
 * Pairs an image resource id with a module id, one of the six constants defined here with values 1
 * to 6.
 */
package com.zalvara.edun.home.model.lock.manager;

public class LockManagerUnit {

    public static final int LOCK_MANAGER_AUTH_MANAGER = 1;
    public static final int LOCK_MANAGER_AUTH_ID_CARD = 2;
    public static final int LOCK_MANAGER_LOCK_HISTORY = 3;
    public static final int LOCK_MANAGER_SEND_PWD = 4;
    public static final int LOCK_MANAGER_PWD_MANAGER = 5;
    public static final int LOCK_MANAGER_SETTING = 6;

    public int mImgResId;
    /**
     * Expected to be one of the LOCK_MANAGER_ constants; the constructor does not check it.
     */
    public int mModuleId;

    public LockManagerUnit(int mImgResId, int mModuleId) {
        this.mImgResId = mImgResId;
        this.mModuleId = mModuleId;
    }
}
