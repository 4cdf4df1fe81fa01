/*
 * Sits between the settings view and the interactor. Each request first shows the progress
 * indicator, then passes this object as the listener. Each callback hides the indicator and
 * updates the view. After onDestory clears the view, every callback returns at once, so late
 * responses change nothing.
 */
package business.usual.iotsafe.safesetting.presenter;

import base1.SafeSettingJson;

import business.usual.iotsafe.safesetting.model.SafeSettingInterator;
import business.usual.iotsafe.safesetting.model.SafeSettingInteratorImpl;
import business.usual.iotsafe.safesetting.view.SafeSettingView;

public class SafeSettingPresenterImpl implements SafeSettingPresenter,SafeSettingInterator.OnGetDataFinishListener, SafeSettingInterator.OnUnbindBoxFinishListener,SafeSettingInterator.OnModifySafeInfoFinishListener{
     
	 SafeSettingView safeSettingView;
	 SafeSettingInterator interator;
	 /**
	  * Builds its own SafeSettingInteratorImpl, so the view only has to supply itself.
	  */
	 public SafeSettingPresenterImpl(SafeSettingView safeSettingView) {
		 this.safeSettingView = safeSettingView;
		 interator = new SafeSettingInteratorImpl();
	 }
	 
	@Override
	public void onDestory() {
		 // Only the view is dropped; a request in flight still calls back, and its handler skips
		 // the null view.
		 safeSettingView = null;
		 
	}
	@Override
	public void getData(String boxId, String sessionId) {
		safeSettingView.showProgress();
		interator.getData(boxId,sessionId,this);
	}

	@Override
	public void UnbindBox(String sessionId, String boxId) {
		 safeSettingView.showProgress();
		 interator.unbindBox(sessionId, boxId, this);
	}
	
	@Override
	public void saveSafeinfo(int clickPosition,
			String tempContent,String infoId,String boxId, String sessionId, boolean allReminder,
			boolean shockReminder, boolean powerReminder,
			boolean lowBatteryReminder, boolean doorReminder,
			boolean panelReminder) {
		safeSettingView.showProgress();
		interator.modifySafeInfo(clickPosition, tempContent,infoId,boxId, sessionId, this, allReminder, shockReminder, powerReminder, lowBatteryReminder, doorReminder, panelReminder);
	}
	
	@Override
	public void getDataSuccess(SafeSettingJson result) {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
		// Only a parsed body with a non-null result refreshes the view; otherwise the progress is
		// hidden and the current content stays.
		if (result != null && result.getResult() != null) {
			safeSettingView.reFreashView(result.getResult());
		}
	}
	
	@Override
	public void getDataFail() {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
	}

	@Override
	public void unbindBoxSuccess() {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
		// A successful unbind leaves the screen for the equipment list instead of reloading the
		// settings.
		safeSettingView.navigateToEquipmentList();
	}

	@Override
	public void unbindBoxFail() {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
	}
	@Override
	public void modifySafeInfoSuccess() {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
		safeSettingView.closeWindow();// 如果窗口是打开状态，则关闭窗口
		// After the edit window is closed, the view is asked to load the settings again so it can
		// show the saved value.
		safeSettingView.reLoadData();
	}

	@Override
	public void modifySafeInfoFail(int clickPosition) {
		if (safeSettingView == null) return;
		safeSettingView.hideProgress();
		// Only a failed sensitivity change (position 5) resets its control; failures at other
		// positions just hide the progress.
		if (clickPosition == 5) {
			// 回复防盗器灵敏度的修改界面
			safeSettingView.reSetSensitivityView();
		}
	}

}
