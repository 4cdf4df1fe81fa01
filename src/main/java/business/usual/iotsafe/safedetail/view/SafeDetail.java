package business.usual.iotsafe.safedetail.view;

import android.app.Activity;

/**
 * 保险箱详情（route /app/iotsafe/detail）：保险箱报警推送的通知点开这里（extra boxId）。
 * Its presenter and interator are in business.usual.iotsafe.safedetail; the screen they drive is
 * not written yet, so for now it is only the notification's target.
 */
public class SafeDetail extends Activity {
}
