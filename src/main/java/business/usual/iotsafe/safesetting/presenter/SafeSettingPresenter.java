/*
 * Lists what a settings screen asks of its presenter: load a box's settings, unbind the box, save
 * one edited setting, and drop the view through onDestory when the screen goes away.
 */
package business.usual.iotsafe.safesetting.presenter;

public interface SafeSettingPresenter {

	void getData(String boxId,String sessionId);
	
	void UnbindBox(String sessionId,String boxId);
	
    void saveSafeinfo(int clickPosition, String tempContent,String infoId,String boxId, String sessionId,
                      boolean allReminder,
                      boolean shockReminder, boolean powerReminder,
                      boolean lowBatteryReminder, boolean doorReminder,
                      boolean panelReminder);
	
	void onDestory();

}
