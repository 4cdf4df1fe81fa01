/*
 * Declares the asynchronous settings operations for one box: fetching its settings, changing one
 * setting and unbinding it. Each reports its outcome through a matching listener callback instead
 * of a return value.
 */
package business.usual.iotsafe.safesetting.model;

import base1.SafeSettingJson;

public interface SafeSettingInterator {
	void unbindBox(String sessionId, String boxId,OnUnbindBoxFinishListener listener);

	void getData(String boxId, String sessionId,
			OnGetDataFinishListener listener);
	
	void modifySafeInfo(int clickPosition, String tempContent,String infoId,String boxId, String sessionId,
			OnModifySafeInfoFinishListener listener, boolean allReminder,
			boolean shockReminder, boolean powerReminder,
			boolean lowBatteryReminder, boolean doorReminder,
			boolean panelReminder);

	public interface OnModifySafeInfoFinishListener {
		void modifySafeInfoSuccess();

		/**
		 * The clickPosition passed to modifySafeInfo comes back here, so the caller can tell which
		 * kind of edit failed.
		 */
		void modifySafeInfoFail(int clickPosition);
	}

	public interface OnGetDataFinishListener {
		void getDataSuccess(SafeSettingJson result);

		void getDataFail();
	}

	public interface OnUnbindBoxFinishListener{
		void unbindBoxSuccess();
		void unbindBoxFail();
	}

}
