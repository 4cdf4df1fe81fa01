/*
 * Robolectric test for the alarm list reached from an alarm notification. Two alarms are posted to
 * the local message store for the first account and a custom push message is delivered. After the
 * main looper runs, the notification's content intent opens the list. The test checks row order,
 * the shop title format and the unread dot, and that opening one alarm marks only that one as
 * read, which persists when the list is opened again.
 */
package basicmodule.message.alarm.alarmlist.view;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import localserver.Accounts;
import localserver.Messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AlarmListTest extends AppHarness {

    /**
     * Robolectric's application, used both to deliver the push and to reach the notification
     * manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores one message with type 1 and an epoch-millisecond alarmTime for the first account;
     * shop number and name are fixed so the title format can be checked.
     */
    private static void alarm(String message, long time) {
        JSONObject alarm = new JSONObject();
        alarm.put("msgType", 1);
        alarm.put("alarmMsg", message);
        alarm.put("alarmTime", time);
        alarm.put("shopNo", "12");
        alarm.put("shopName", "一号店");
        Messages.post(Accounts.FIRST_PHONE, alarm);
    }

    /** The list of the screen that the intent opens, once both alarms show. */
    private static ListView open(Intent intent) throws Exception {
        ListView list = Robolectric.buildActivity(AlarmList.class, intent).setup().get().findViewById(R.id.alarm_list);
        // Waits for exactly 2 rows, matching the two alarms posted, so the list is returned only
        // once it has loaded.
        waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    private static View row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void theAlarmNotificationListsTheAlarmsAndAnOpenedOneIsRead() throws Exception {
        alarm("门磁报警", 1500000000000L);
        // 60000 ms after the first alarm, so this one is newer and expected in row 0.
        alarm("烟感报警", 1500000060000L);
        logIn();
        JPushInterface.deliverCustomMessage(app, "{\"description\":\"一号店烟感报警\",\"custom_content\":{\"code\":110}}");
        // an alarm soon after another push is notified 4 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent inside the first notification's PendingIntent is what a tap on that
        // notification would start.
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        ListView list = open(opens);
        assertEquals("烟感报警", ((TextView) row(list, 0, R.id.listview_item_alarm_style)).getText().toString());
        // Row 1's title puts shop number 12 in brackets in front of the shop name.
        assertEquals("[12]一号店", ((TextView) row(list, 1, R.id.listview_item_notice_title)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0, R.id.listview_item_alarm_dot).getVisibility());
        // Clicking row 0 opens that alarm, which should hide its unread dot.
        list.performItemClick(null, 0, 0);
        waitFor(() -> row(list, 0, R.id.listview_item_alarm_dot).getVisibility() == View.GONE);

        // Reopening from the same intent shows the read state was stored, not only changed in the
        // adapter: row 0 stays read, row 1 stays unread.
        ListView reopened = open(opens);
        assertEquals(View.GONE, row(reopened, 0, R.id.listview_item_alarm_dot).getVisibility());
        assertEquals(View.VISIBLE, row(reopened, 1, R.id.listview_item_alarm_dot).getVisibility());
    }
}
