package business.usual.alarmhost.view;

import android.app.Activity;

/**
 * 报警主机页：布撤防推送的通知点开这里（extras hostId、entityId、name）。
 * The first commit holds no part of this screen (no layout, presenter or API), so it is only the
 * notification's target.
 */
public class AlarmHost extends Activity {
}
