/*
 * Codes for lock-member roles, unlock methods and the view identifiers of the lock screens.
 */
package com.zalvara.edun.common.cst;

public class LockManagerCst {
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_MANAGER = 2;
    public static final int ROLE_NORMAL = 3;
    /**
     * This value lies outside the 1 to 3 range of real roles, so a missing permission can't be
     * mistaken for any role.
     */
    public static final int ROLE_NO_PERMISSION = -1;

    /**
     * Unlock codes run 0 to 7. The fallback 0 covers any method not listed.
     */
    public static final int UNLOCK_TYPE_UNKOWN = 0;
    public static final int UNLOCK_TYPE_FINGER = 1;
    public static final int UNLOCK_TYPE_BLUETOOTH = 2;
    public static final int UNLOCK_TYPE_REMOTE = 3;
    public static final int UNLOCK_TYPE_PASSWORD = 4;
    public static final int UNLOCK_TYPE_DYNAMIC_CIPHER = 5;
    public static final int UNLOCK_TYPE_IDENTIFICATION_CARD = 6;
    public static final int UNLOCK_TYPE_IDCARD = 7;

    /**
     * 分享锁
     */
    public static final String VIEW_ID_SHAREHTML = "sharehtml";

    /**
     * 身份管理
     */
    public static final String VIEW_ID_IDENTITY_MANAGE = "identityManage";

    /**
     * 授权管理
     */
    public static final String VIEW_ID_IMPOWER_MANAGE = "impowerManage";

    /**
     * 授权选人
     */
    public static final String VIEW_ID_IMPOWER_SELECT_PERSON = "impowerSelectPerson";

}
