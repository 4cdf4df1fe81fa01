/*
 * Declares the presenter contract, whose single method, onDestory, is for teardown.
 */
package business.usual.iotlock.sendpassword.presenter;

public interface SendPasswordPresenter {
	void onDestory();
}
