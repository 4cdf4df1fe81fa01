/*
 * Tests the password screen opened from a lock row, on its time-limited tab. openTimedTab empties
 * the cached keys, adds a home scene with one lock, keeps the lock's id, opens the screen through
 * the row and switches tabs. The tests then issue a password and compare what the local server's
 * KjxLocks.PASSWORDS holds with what the screen shows and what it shares.
 */
package business.usual.iotlock.sendpassword.view;

import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import base1.Config;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import localserver.Accounts;
import localserver.KjxLocks;
import localserver.Scenes;

import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.MAC;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.addLock;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.homeScene;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.lockRow;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.placeLock;
import static business.iotshop.QueryVideoRecord.view.QueryVideoRecordTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendPasswordTest extends AppHarness {

    /**
     * Set by openTimedTab and compared with the lock id the issued password carries.
     */
    private int lockId;

    /** The screen as the lock row opens it, on its time-limited tab. */
    private SendPassword openTimedTab() throws Exception {
        Config.list_keys.clear();
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        lockId = addLock(account, Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId"), placeLock(MAC), "大门锁");
        lockRow(homeScene(1)).findViewById(R.id.item_lock_layout_send_password).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendPassword screen = Robolectric.buildActivity(SendPassword.class, opened).setup().get();
        // Switches the screen to its time-limited tab before any test acts on it.
        screen.findViewById(R.id.iot_sendpassword_menu_item_2).performClick();
        return screen;
    }

    @Test
    public void aTimedPasswordIsIssuedAndShared() throws Exception {
        SendPassword screen = openTimedTab();
        TextView password = screen.findViewById(R.id.sendpassword_tv_password);
        screen.findViewById(R.id.sendpassword_wechart).performClick();
        // Runs the main looper's pending tasks so the toast is posted before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请先生成密码", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.sendpassword_creatpassword).performClick();
        waitFor(() -> password.getText().length() > 0);

        JSONObject issued = KjxLocks.PASSWORDS.get(0);
        assertEquals(lockId, issued.getIntValue("lockId"));
        // The timed tab must issue keyboardPwdType 3.
        assertEquals(3, issued.getIntValue("keyboardPwdType"));
        assertEquals(issued.getString("keyboardPwd"), password.getText().toString());
        // The screen shows times only to the minute, so parsing gives values with seconds at zero;
        // matching them means the server got the shown minutes exactly.
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String start = ((TextView) screen.findViewById(R.id.sendpassword_tv_starttime)).getText().toString();
        String end = ((TextView) screen.findViewById(R.id.sendpassword_tv_endtime)).getText().toString();
        assertEquals(minutes.parse(start).getTime(), issued.getLongValue("startDate"));
        assertEquals(minutes.parse(end).getTime(), issued.getLongValue("endDate"));

        Thread.sleep(300); // the screen drops a second tap within 300 ms
        screen.findViewById(R.id.sendpassword_wechart).performClick();
        // The newest share record is the one just made.
        Map<String, Object> shared = ShareSDK.getSharedRecords().get(ShareSDK.getSharedRecords().size() - 1);
        assertEquals(Wechat.NAME, shared.get("platform"));
        // The shared text embeds the password and both shown times.
        assertEquals("你的限时开锁密码为：" + password.getText() + "，生效时间" + start + "，到期时间" + end + "，请妥善保管好密码信息", shared.get("text"));
    }

    @Test
    public void aTimedPasswordCanEndNextYear() throws Exception {
        SendPassword screen = openTimedTab();
        // Opens the end-time date dialog.
        screen.findViewById(R.id.sendpassword_layout_endtime).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        DatePicker date = (DatePicker) find(picker, DatePicker.class, null);
        // The picker's max date must reach a year from now, since updateDate would otherwise be
        // clamped to that limit.
        assertTrue(date.getMaxDate() >= end.getTimeInMillis());
        date.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        // The dialog is confirmed through its 确定 button.
        find(picker, TextView.class, "确定").performClick();
        screen.findViewById(R.id.sendpassword_creatpassword).performClick();
        waitFor(() -> !KjxLocks.PASSWORDS.isEmpty());

        Calendar issued = Calendar.getInstance();
        issued.setTimeInMillis(KjxLocks.PASSWORDS.get(0).getLongValue("endDate"));
        // Only the year is compared, since the time of day stored may differ from the picked
        // date's.
        assertEquals(end.get(Calendar.YEAR), issued.get(Calendar.YEAR));
    }
}
