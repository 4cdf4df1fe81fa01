package business.iotcar.cardrivercard.view;

import android.app.Activity;

/**
 * 驾驶证 (the driver's licence): the first commit holds no part of this screen. The car dashboard's
 * check and the car list open it for the driver's licence. It opens empty (README, "Placeholder
 * screens").
 */
public class JXCarDriverCard extends Activity {
}
