/*
 * Has a single method and reports no result or failure.
 */
package business.usual.lockconfig;

/**
 * Told when a lock operation has succeeded.
 */
public interface OperateCallback {
    void onSuccess();
}
