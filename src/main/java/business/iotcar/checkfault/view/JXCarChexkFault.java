package business.iotcar.checkfault.view;

import android.app.Activity;

/**
 * 车辆故障 (the car's faults): the first commit holds no part of this screen. The car dashboard's
 * check opens it with the check's "carFault". It opens empty (README, "Placeholder screens").
 */
public class JXCarChexkFault extends Activity {
}
