package business.usual.addequipment.view;

import android.app.Activity;

/**
 * 添加设备 (add a device): the car list's add button opens it. It shows nothing.
 */
public class AddEquipment extends Activity {
}
