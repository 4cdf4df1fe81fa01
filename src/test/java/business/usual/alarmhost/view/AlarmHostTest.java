/*
 * A Robolectric test of the alarm host screen, opened from the notification a state push creates.
 * The test delivers the push through JPushInterface, runs the main looper so the notification is
 * posted, and starts AlarmHost with that notification's saved intent. It checks the state, the
 * title and the push's unread count, then arms and disarms the host and checks the history. text
 * reads a history row by binding a new view holder, without laying out the list.
 */
package business.usual.alarmhost.view;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import base1.DefenceRecodeDB;
import cn.jpush.android.api.JPushInterface;
import localserver.Accounts;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AlarmHostTest extends AppHarness {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new holder of view type 0 is created and bound to the position, so this only works if the
     * row's view type is 0.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theStatePushOpensTheHostWhichIsArmedThenDisarmedWithWhoDidIt() throws Exception {
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        int shopId = Scenes.addScene(account, Scenes.SHOP, "一号店").getIntValue("sceneId");
        Scenes.addDevice(account, 1, "报警主机", "AH01", shopId);
        logIn();
        JPushInterface.deliverCustomMessage(app, "{\"title\":\"布撤防\",\"description\":\"一号店已撤防\",\"custom_content\":"
                + "{\"msgpush_api\":\"/msgpush/deviceState.htm\",\"shopId\":\"" + shopId + "\",\"shopName\":\"一号店\",\"hostId\":\"AH01\"}}");
        // The main looper is run 4 s ahead so the notification for the push is posted before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is read through its shadow's saved intent, which is
        // the intent the notification would start.
        Intent opens = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        AlarmHost host = Robolectric.buildActivity(AlarmHost.class, opens).setup().get();
        TextView state = host.findViewById(R.id.alarm_host_state);
        waitFor(() -> "已撤防".equals(state.getText().toString()));
        assertEquals("一号店", ((TextView) host.findViewById(R.id.alarm_host_title)).getText().toString());
        // the shop's state push is read
        assertEquals(0, DBApiManager.getDBApi().get(DefenceRecodeDB.class).getList().get(0).getUnReadNum());

        host.findViewById(R.id.alarm_host_defence).performClick();
        waitFor(() -> "已布防".equals(state.getText().toString()));
        // The second tap disarms the host again, and that adds the second history entry.
        host.findViewById(R.id.alarm_host_defence).performClick();
        RecyclerView history = host.findViewById(R.id.alarm_host_history);
        waitFor(() -> "已撤防".equals(state.getText().toString()) && history.getAdapter().getItemCount() == 2);
        // The newest entry is first: the disarm at position 0 and the arm at position 1.
        assertEquals("撤防", text(history, 0, R.id.textView_buchefang_item_state));
        assertEquals("布防", text(history, 1, R.id.textView_buchefang_item_state));
        assertEquals("管家用户", text(history, 1, R.id.textView_buchefang_item_person));
    }
}
