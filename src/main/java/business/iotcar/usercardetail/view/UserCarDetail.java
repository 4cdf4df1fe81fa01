package business.iotcar.usercardetail.view;

import android.app.Activity;

/**
 * 车辆详情 (one car of the car list): the car list opens it with the tapped "car". It shows nothing.
 */
public class UserCarDetail extends Activity {
}
