package business.iotcar.checkfault.view;

import android.app.Activity;

/**
 * 车辆故障 (the car's faults): the car dashboard's check opens it with the check's "carFault". It
 * shows nothing.
 */
public class JXCarChexkFault extends Activity {
}
