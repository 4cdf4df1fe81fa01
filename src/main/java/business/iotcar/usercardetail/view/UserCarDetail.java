package business.iotcar.usercardetail.view;

import android.app.Activity;

/**
 * 车辆详情 (one car of the car list): the first commit holds no part of this screen. The car list
 * opens it with the tapped "car". It opens empty (README, "Placeholder screens").
 */
public class UserCarDetail extends Activity {
}
