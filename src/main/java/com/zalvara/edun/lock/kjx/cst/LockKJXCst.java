/*
 * Holds a subscription key name and a success code for opening the lock.
 */
package com.zalvara.edun.lock.kjx.cst;

public class LockKJXCst {

    public final static String LOCK_KJX_OPEN_SUBSCRIBE = "lockKjxOpenSubscribe";
    public final static int LOCK_KJX_OPEN_SUCCESS = 100;
}
