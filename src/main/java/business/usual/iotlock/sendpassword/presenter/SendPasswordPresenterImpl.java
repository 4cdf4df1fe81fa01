/*
 * Keeps the view given at construction until onDestory clears it.
 */
package business.usual.iotlock.sendpassword.presenter;

import business.usual.iotlock.sendpassword.view.SendPasswordView;

public class SendPasswordPresenterImpl implements SendPasswordPresenter {
	SendPasswordView sendPasswordView;

	public SendPasswordPresenterImpl(SendPasswordView sendPasswordView) {
		this.sendPasswordView = sendPasswordView;
	}

	@Override
	public void onDestory() {
		// Dropping the reference stops the presenter keeping the view reachable after teardown.
		this.sendPasswordView = null;
	}
}
