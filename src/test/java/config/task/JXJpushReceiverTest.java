/*
 * Robolectric tests of the app's JPush receiver. push() passes a JSON custom message to the JPush
 * stub, which broadcasts it to the app's package. It then idles the main looper so the receiver,
 * and anything it posted, finishes before the test asserts. Results are read from shared state:
 * the DefenceRecodeDB shop list, MessagePush events caught by onPush, the notifications in the
 * shadow NotificationManager, UserData, toasts and started activities. onPush only receives events
 * between register and unregister, so a test must register before it pushes.
 */
package config.task;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import base1.DefenceRecodeDB;
import base1.MessagePush;
import basicmodule.login.view.LoginActivity;
import business.usual.alarmhost.view.AlarmHost;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JXJpushReceiverTest extends AppHarness {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onPush in posting order, and only while this instance is registered with EventBus.
     */
    private final List<MessagePush> pushes = new ArrayList<>();

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onPush(MessagePush push) {
        pushes.add(push);
    }

    private void push(String message) {
        JPushInterface.deliverCustomMessage(app, message);
        // Robolectric runs the receiver only when the main looper runs, so without this idle the
        // assertions would run before the push is handled.
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        // Every notification posted since the test began, oldest first.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aDeviceStateChangeRaisesTheShopsCountAndPostsTheNotification() {
        EventBus.getDefault().register(this);
        String change = "{\"title\":\"布撤防\",\"description\":\"一号店已布防\",\"custom_content\":"
                + "{\"msgpush_api\":\"/msgpush/deviceState.htm\",\"shopId\":\"7\",\"shopName\":\"一号店\",\"hostId\":\"H1\"}}";
        // The same state change is sent twice: the shop's unread count becomes 2 and two
        // notifications are posted.
        push(change);
        push(change);
        // a push of another API is not a state change
        push("{\"custom_content\":{\"msgpush_api\":\"/msgpush/other.htm\",\"shopId\":\"7\"}}");
        // EventBus.getDefault() is a process-wide instance, so unregistering keeps this test
        // object from collecting events in later tests.
        EventBus.getDefault().unregister(this);

        // get(0) is shop 7, the only shop these pushes touch.
        DefenceRecodeDB.DefenceBean shop = DBApiManager.getDBApi().get(DefenceRecodeDB.class).getList().get(0);
        assertEquals("7", shop.getShopId());
        assertEquals(2, shop.getUnReadNum());
        // Index 1 is the event from the second state-change push, since events are appended in
        // order.
        assertEquals(194, pushes.get(1).getFlag());
        // Two notifications, one per state change; the push for the other API adds none.
        assertEquals(2, notifications().size());
        Notification shown = notifications().get(1);
        assertEquals("一号店已布防", shown.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the intent inside the PendingIntent, which is what tapping the
        // notification opens.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AlarmHost.class.getName(), opens.getComponent().getClassName());
        assertEquals("H1", opens.getStringExtra("hostId"));
    }

    @Test
    public void aPushWithoutCustomContentIsDropped() {
        push("{\"title\":\"系统通知\",\"description\":\"欢迎\"}");
        // With no custom_content, the receiver posts no notification at all.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void theDefenceNotificationSoundsItsPinnedSound() {
        // The test expects this disarm push to choose R.raw.sound_disarm as its notification
        // sound.
        push("{\"custom_content\":{\"code\":102,\"shopId\":\"7\",\"description\":\"一号店已撤防\",\"defenceType\":\"0\"}}");

        String sound = notifications().get(0).sound.toString();
        // A resource sound URI ends in the resource id, so ".../123" parses to 123 and is compared
        // with the raw resource.
        int id = Integer.parseInt(sound.substring(sound.lastIndexOf('/') + 1));
        assertEquals(R.raw.sound_disarm, id);
    }

    @Test
    public void aForcedLogoutPushOpensLogIn() throws Exception {
        // logIn comes from AppHarness and gives the forced logout a signed-in account to clear.
        logIn();
        push("{\"custom_content\":{\"code\":301}}");

        assertFalse(UserData.getLoginStatus());
        // The logout clears the stored password to "", not to null.
        assertEquals("", UserData.getAccount().getPassword());
        assertEquals("账号在其它地方登陆", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes and returns the next intent the app started; here that
        // intent is the LoginActivity screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
