package basicmodule.message.alarm.alarmlist.view;

import android.app.Activity;

/**
 * 警情列表：报警推送的通知点开这里。
 * The first commit holds no part of this screen (no layout, presenter or adapter), so it is only
 * the notification's target.
 */
public class AlarmList extends Activity {
}
