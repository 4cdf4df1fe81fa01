/*
 * Callbacks a presenter uses to drive the progress dialog and toasts.
 */
package business.iotshop.QueryVideoRecord.view;

public interface View_video {
    void showDialog();

    void hideDialog();

    void showToast(String des);

}
