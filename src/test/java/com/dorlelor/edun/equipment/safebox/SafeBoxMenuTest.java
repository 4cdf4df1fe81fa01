/*
 * Tests the safe box row's menu on the main screen's IoT tab. Before each test, a home scene is
 * seeded and a safe box (device type 13, number SB01) is added by typing into the add screen,
 * which goes on to the main screen; the test then waits for the box's row. Each test opens a menu
 * entry, builds the started screen from its intent, saves values through that screen's save
 * button, and checks both the toast and the data the local server stored.
 */
package com.dorlelor.edun.equipment.safebox;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorlelor.edun.equipment.safebox.pwd.ModifyPasswordActivity;
import com.dorlelor.edun.equipment.safebox.sos.SosPhoneActivity;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.app.shop.vh.DeviceRows;
import com.zalvara.edun.app.shop.vh.SafeBoxVH;
import com.zalvara.edun.equipment.description.DescriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.DeviceData;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SafeBoxMenuTest extends AppHarness {

    /**
     * Set once per test by the setup and read by menu().
     */
    private MainActivity main;
    private SafeBoxVH row;

    /** A home safe box typed in on the add screen, and its row on the IoT tab. */
    @Before
    public void aSafeBoxAddedThroughTheApp() throws Exception {
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        int home = Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId");
        logIn();
        Intent add = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class)
                .putExtra("sceneId", home).putExtra("sceneType", Scenes.HOME).putExtra("deviceType", 13);
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class, add).setup().get();
        ((EditText) description.findViewById(R.id.et_equipment_number)).setText("SB01");
        description.findViewById(R.id.btn_equipment_add).performClick();
        startedScreen(MainActivity.class);
        main = DeviceRows.main();
        // The row is assigned inside the condition, so when the wait ends it holds the first
        // SafeBoxVH the main screen's list shows.
        waitFor(() -> (row = DeviceRows.row(main, SafeBoxVH.class)) != null);
    }

    private void menu(String entry) {
        row.itemView.findViewById(R.id.item_safe_detail).performClick();
        DeviceRows.tap(main, entry);
    }

    private static <T extends Activity> T opened(Class<T> screen) throws Exception {
        // Under Robolectric a started activity is only recorded as an intent, so the screen is
        // built here from that intent; the call fails by timeout if no such screen is started.
        return Robolectric.buildActivity(screen, startedScreen(screen)).setup().get();
    }

    private static void save(Activity screen, int field, String value) {
        // The toast is reset before the click, so the wait that follows can't be met by an earlier
        // save's toast; two saves in a row that give the same toast rely on this.
        ShadowToast.reset();
        ((EditText) screen.findViewById(field)).setText(value);
        screen.findViewById(R.id.tv_save).performClick();
    }

    private static String toast() {
        // Null when no toast has been shown since the last reset; the cast expects the toast's
        // view to be a TextView.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void theRowDialsTheAlarmPhoneSavedLast() throws Exception {
        menu("报警电话");
        SosPhoneActivity phone = opened(SosPhoneActivity.class);
        save(phone, R.id.et_safebox_phone, "13900001111");
        waitFor(() -> "报警电话已保存".equals(toast()));
        // A second save with another number checks that the stored alarmTel is the last number
        // saved, not the first.
        save(phone, R.id.et_safebox_phone, "13900002222");
        waitFor(() -> "报警电话已保存".equals(toast()));
        assertEquals("13900002222", Scenes.DEVICES.get(0).getString("alarmTel"));

        // This time the same entry shows a dialog, and its positive button leads to the dial
        // intent asserted below.
        menu("报警电话");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the dial started by the dialog's click is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("tel:13900002222", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTemporaryPasswordIsSetOnlyWithTheBoxsPassword() throws Exception {
        menu("修改密码");
        ModifyPasswordActivity password = opened(ModifyPasswordActivity.class);
        ((EditText) password.findViewById(R.id.et_safebox_temporary)).setText("246810");
        save(password, R.id.et_safebox_password, "000000");
        // A wrong box password gets an error toast and leaves tempPassword unset on box SB01 in
        // the local server.
        waitFor(() -> "保险箱密码错误".equals(toast()));
        assertNull(DeviceData.BOXES.get("SB01").getString("tempPassword"));

        // With DeviceData.BOX_PASSWORD, the same save is expected to succeed and store the
        // temporary password.
        save(password, R.id.et_safebox_password, DeviceData.BOX_PASSWORD);
        waitFor(() -> "临时密码设置成功".equals(toast()));
        assertEquals("246810", DeviceData.BOXES.get("SB01").getString("tempPassword"));
    }
}
