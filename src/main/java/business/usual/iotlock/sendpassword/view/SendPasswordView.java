/*
 * Declares showing and hiding a progress indicator for an implementing view.
 */
package business.usual.iotlock.sendpassword.view;

public interface SendPasswordView
{
    void showProgress();
    void hideProgress();
}
