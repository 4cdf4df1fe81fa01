/*
 * Each constant names one kind of request a BleSession carries. Together they cover unlocking,
 * admin and password setup, resets, and reading the lock's time and log.
 */
package business.usual.lockconfig;

/**
 * The Bluetooth lock operation a session is for; ZalvaRaApplication's TTLock callback picks the
 * command it sends on connection by it.
 */
public enum Operation {
    UNLOCK,
    CLICK_UNLOCK,
    LOCKCAR_UP,
    LOCKCAR_DOWN,
    ADD_ADMIN,
    SET_ADMIN_KEYBOARD_PASSWORD,
    SET_DELETE_PASSWORD,
    SET_LOCK_TIME,
    RESET_KEYBOARD_PASSWORD,
    RESET_EKEY,
    RESET_LOCK,
    GET_LOCK_TIME,
    GET_OPERATE_LOG,
    DELETE_ONE_KEYBOARDPASSWORD
}
