/*
 * Tests the safe box detail screen and its settings screen against the local server's DeviceData.
 * Before each test a home scene gets device type 13 named 保险箱 with box id SB01, and the account
 * logs in. detail() opens the screen by box id alone and waits for the state text to fill; confirm
 * fills the latest dialog's inputs in tree order and presses its positive button. The tests then
 * read the saved values back from DeviceData.BOXES or the stored device record.
 */
package business.usual.iotsafe.safedetail.view;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.app.shop.vh.DeviceRows;
import com.zalvara.edun.app.shop.vh.SafeBoxVH;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import business.usual.iotsafe.safesetting.view.SafeSetting;
import localserver.Accounts;
import localserver.DeviceData;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SafeDetailTest extends AppHarness {

    /**
     * Used to build intents and to read started intents from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The device record as Scenes stored it; tests read alarmTel from it and look it up in
     * Scenes.DEVICES, so they expect the server to change this same object.
     */
    private JSONObject box;

    @Before
    public void aHomeWithASafe() throws Exception {
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        int home = Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId");
        box = Scenes.addDevice(account, 13, "保险箱", "SB01", home);
        logIn();
    }

    /** The detail screen the way the safe alarm notification opens it. */
    private SafeDetail detail() throws Exception {
        // Only the boxId extra is passed, as the alarm notification does.
        SafeDetail detail = Robolectric.buildActivity(SafeDetail.class, new Intent(app, SafeDetail.class).putExtra("boxId", "SB01")).setup().get();
        // A non-empty state text is taken as the box's data having loaded.
        waitFor(() -> text(detail, R.id.safe_detail_state).length() > 0);
        return detail;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The input fields of the latest dialog, top to bottom. */
    private static List<EditText> fields(View view, List<EditText> into) {
        // Walks the tree depth first, so inputs are collected in layout order, top to bottom.
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static void confirm(String... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = fields(dialog.getWindow().getDecorView(), new ArrayList<>());
        // Values fill fields by index: fewer values leave the later fields untouched, and more
        // values than fields throw IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theRowOpensTheDetailWithTheBoxsStateAndUnreadAlarm() throws Exception {
        // The alarm is raised before the main screen is built, so the row loads with an unread
        // alarm.
        DeviceData.alarm("SB01", "箱体被移动");
        MainActivity main = DeviceRows.main();
        SafeBoxVH[] row = new SafeBoxVH[1];
        // A one-slot array holds the row because the lambda cannot assign a local variable.
        waitFor(() -> (row[0] = DeviceRows.row(main, SafeBoxVH.class)) != null);
        row[0].itemView.findViewById(R.id.item_safe_detail).performClick();
        // The row's detail button shows a menu, and 查看详情 starts the detail screen.
        DeviceRows.tap(main, "查看详情");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("SB01", opened.getStringExtra("boxId"));
        // The row passes sceneType 3; the default of 0 would mean no extra was set.
        assertEquals(3, opened.getIntExtra("sceneType", 0));

        SafeDetail detail = Robolectric.buildActivity(SafeDetail.class, opened).setup().get();
        // the state and the unread alarms come in two answers
        waitFor(() -> "已撤防".equals(text(detail, R.id.safe_detail_state)) && detail.findViewById(R.id.safe_detail_message).isShown());
        assertEquals("保险箱", text(detail, R.id.safe_detail_title));
        assertEquals("报警声音：开", text(detail, R.id.safe_detail_alarm));
    }

    @Test
    public void armingThenDisarmingShowsEachState() throws Exception {
        SafeDetail detail = detail();
        // The same button arms or disarms, and its text changes to the other action.
        detail.findViewById(R.id.safe_detail_defence).performClick();
        waitFor(() -> "已布防".equals(text(detail, R.id.safe_detail_state)));
        assertEquals("on", DeviceData.BOXES.get("SB01").getString("defence"));
        assertEquals("撤防", text(detail, R.id.safe_detail_defence));

        detail.findViewById(R.id.safe_detail_defence).performClick();
        waitFor(() -> "已撤防".equals(text(detail, R.id.safe_detail_state)));
        assertEquals("off", DeviceData.BOXES.get("SB01").getString("defence"));
    }

    @Test
    public void theAlarmPhoneIsSavedOnTheBox() throws Exception {
        SafeDetail detail = detail();
        detail.findViewById(R.id.safe_detail_phone).performClick();
        confirm("13900001111");
        waitFor(() -> "13900001111".equals(text(detail, R.id.safe_detail_phone)));
        assertEquals("13900001111", box.getString("alarmTel"));
        // The dialog must close once the phone is saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWrongBoxPasswordIsRefusedAndTheBoxsOwnSetsTheTemporaryPassword() throws Exception {
        SafeDetail detail = detail();
        detail.findViewById(R.id.safe_detail_password).performClick();
        // The first field takes the box password and the second the new temporary password; a
        // wrong box password leaves tempPassword unset.
        confirm("000000", "246810");
        waitFor(() -> "保险箱密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DeviceData.BOXES.get("SB01").getString("tempPassword"));

        detail.findViewById(R.id.safe_detail_password).performClick();
        confirm(DeviceData.BOX_PASSWORD, "246810");
        waitFor(() -> "临时密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("246810", DeviceData.BOXES.get("SB01").getString("tempPassword"));
    }

    @Test
    public void theSettingChangesTheSensitivityAndUnbindsTheBox() throws Exception {
        SafeDetail detail = detail();
        detail.findViewById(R.id.safe_detail_setting).performClick();
        SafeSetting setting = Robolectric.buildActivity(SafeSetting.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "中".equals(text(setting, R.id.safe_setting_sensitivity)));
        assertEquals("保险箱", text(setting, R.id.safe_setting_name));

        setting.findViewById(R.id.safe_setting_sensitivity).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> "3".equals(DeviceData.BOXES.get("SB01").getString("sensitivity")));
        waitFor(() -> "高".equals(text(setting, R.id.safe_setting_sensitivity)));

        setting.findViewById(R.id.safe_setting_unbind).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(setting::isFinishing);
        // The device record is gone from Scenes.DEVICES and the main screen is started again.
        assertFalse(Scenes.DEVICES.contains(box));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
