package com.ixlerix.eid.utils.core.cst;

/**
 * Where the identity check was started from ("source" of /eid/IdeGatStep1); the result screen
 * offers the way back that fits it.
 */
public class SourceCst {
    /** the account's lock authorisation (YskLockAuthVH): back to the home */
    public static final String SOURCE_TYPE_ACCOUNT_TYPE = "accountType";
    /** unlocking with the ID card: the identity share page */
    public static final String SOURCE_TYPE_IDCARD_TYPE = "idCardType";
    /** the owner adding a lock (LockAddActivity): the gateway QR code */
    public static final String SOURCE_TYPE_OWNER_TYPE = "ownerType";
}
