package business.usual.addequipment.view;

import android.app.Activity;

/**
 * 添加设备 (add a device): the first commit holds no part of this screen. The car list's add button
 * opens it. It opens empty (README, "Placeholder screens").
 */
public class AddEquipment extends Activity {
}
