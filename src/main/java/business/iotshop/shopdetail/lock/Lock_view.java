/*
 * Declares two no-argument view callbacks, one for a failed lock opening and one for showing a
 * dialog.
 */
package business.iotshop.shopdetail.lock;

public interface Lock_view {

    void openLockFailed();

    void showDailog();
}
