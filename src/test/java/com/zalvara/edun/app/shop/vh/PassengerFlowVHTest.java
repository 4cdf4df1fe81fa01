/*
 * Checks a shop's passenger counter row, its detail screen and its setting screen against counts
 * seeded on the local server. Each test starts from the same shop with one counter and four
 * counts, three today and one yesterday, and waits until the row shows today's total. The counting
 * window is then set either from the detail screen's popup or from the setting screen. Each test
 * checks both what is stored in DeviceData.WINDOWS and the total shown afterwards.
 */
package com.zalvara.edun.app.shop.vh;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.view.KeliuSplineChart01View;
import com.zalvara.edun.passager.PassengerSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import basicmodule.mainui.view.MainActivity;
import business.usual.keliudetail.view.KeLiuActivity;
import localserver.Accounts;
import localserver.DeviceData;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PassengerFlowVHTest extends AppHarness {

    private final Application app = RuntimeEnvironment.getApplication();
    private int shopId;
    private MainActivity main;
    /**
     * Fields rather than locals, so the polled lambdas can assign them.
     */
    private PassengerFlowVH row;

    /**
     * The date daysBack periods of 24 hours before now; the 24L makes the product a long, since 25
     * days in an int would be 2,160,000,000 milliseconds, past the int maximum of 2,147,483,647.
     */
    private static String day(int daysBack) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBack * 24L * 3600 * 1000));
    }

    @Before
    public void aShopWithACounter() throws Exception {
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        shopId = Scenes.addScene(account, Scenes.SHOP, "一号店").getIntValue("sceneId");
        Scenes.addDevice(account, 3, "客流统计", "PC01", shopId);
        DeviceData.count(shopId, day(0) + " 07:10:00", 2);
        DeviceData.count(shopId, day(0) + " 10:20:00", 4);
        DeviceData.count(shopId, day(0) + " 11:30:00", 6);
        DeviceData.count(shopId, day(1) + " 10:05:00", 8);
        logIn();
        main = DeviceRows.main();
        waitFor(() -> (row = DeviceRows.row(main, PassengerFlowVH.class)) != null);
        // 2 + 4 + 6 = 12 from today's counts; yesterday's 8 is left out.
        waitFor(() -> "12".equals(row.shop_count_tv_today.getText().toString()));
    }

    /** Picks the entry of the latest list dialog (a time picker). */
    private static void pick(String time) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (time.equals(dialog.getListView().getItemAtPosition(i))) {
                // Clicks by position with no view, passing the position as the id too; if no entry
                // equals the text exactly, the loop ends and the error below is thrown.
                dialog.getListView().performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + time);
    }

    @Test
    public void theRowShowsTodaysCountsAgainstYesterdayWithTheChart() throws Exception {
        // Yesterday is 8, so the difference is 12 - 8 = 4 and the change is 4 / 8 = +50%.
        assertEquals("8", row.shop_count_tv_yesterday.getText().toString());
        assertEquals("4", row.shop_count_tv_different.getText().toString());
        assertEquals("(+50%)", row.shop_count_tv_differentpercent.getText().toString());
        // the chart is drawn off the main thread and attached after the figures
        waitFor(() -> row.rl_chart.getChildAt(0) instanceof KeliuSplineChart01View);
    }

    @Test
    public void theDetailShowsTheShopAndSetsItsCountingWindow() throws Exception {
        // The detail link opens a menu; its entry starts the detail screen, which is built here
        // from the intent the app queued.
        row.tv_detail.performClick();
        DeviceRows.tap(main, "查看详情");
        Intent opened = shadowOf(app).getNextStartedActivity();
        KeLiuActivity detail = Robolectric.buildActivity(KeLiuActivity.class, opened).setup().get();
        TextView today = detail.findViewById(R.id.shop_count_tv_todaysum);
        waitFor(() -> "12".equals(today.getText().toString()));
        assertEquals("一号店", ((TextView) detail.findViewById(R.id.keliu_title)).getText().toString());

        detail.findViewById(R.id.keliu_setting).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        // Start and end both at 10:00 make an empty window.
        window.getContentView().findViewById(R.id.popu_start_time).performClick();
        pick("10:00");
        window.getContentView().findViewById(R.id.popu_end_time).performClick();
        pick("10:00");
        Thread.sleep(300); // the save button ignores a tap within 300 ms of the last
        window.getContentView().findViewById(R.id.popu_save).performClick();
        // an empty window is refused before anything is sent
        waitFor(() -> "开始时间不能等于结束时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DeviceData.WINDOWS.isEmpty());

        window.getContentView().findViewById(R.id.popu_end_time).performClick();
        pick("12:00");
        Thread.sleep(300);
        window.getContentView().findViewById(R.id.popu_save).performClick();
        // the saved window counts from 10:00 to 12:00 only
        waitFor(() -> "10".equals(today.getText().toString()));
        // The stored hours carry seconds: 10:00 picked reads back as 10:00:00.
        assertEquals("10:00:00-12:00:00", DeviceData.WINDOWS.get(shopId).getString("startHour") + "-" + DeviceData.WINDOWS.get(shopId).getString("endHour"));
        // Saving also closes the popup.
        assertTrue(!window.isShowing());
    }

    @Test
    public void theSettingScreenChangesTheWindowAndTheRowFollows() throws Exception {
        JSONObject saved = new JSONObject();
        saved.put("id", 9);
        saved.put("startHour", "07:00:00");
        saved.put("endHour", "20:00:00");
        // A window of 07:00 to 20:00 already saved on the server, which the setting screen loads
        // and shows as 07:00.
        DeviceData.WINDOWS.put(shopId, saved);
        row.tv_detail.performClick();
        DeviceRows.tap(main, "设置");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PassengerSettingActivity.class.getName(), opened.getComponent().getClassName());
        PassengerSettingActivity setting = Robolectric.buildActivity(PassengerSettingActivity.class, opened).setup().get();
        TextView start = setting.findViewById(R.id.popu_start_time);
        waitFor(() -> "07:00".equals(start.getText().toString()));

        start.performClick();
        // Only the start changes; the end keeps the loaded 20:00.
        pick("10:00");
        setting.findViewById(R.id.popu_save).performClick();
        waitFor(setting::isFinishing);

        // The new start is stored with the old end kept; since 07:10 now falls outside, the row
        // below drops from 12 to 4 + 6 = 10.
        assertEquals("10:00:00-20:00:00", DeviceData.WINDOWS.get(shopId).getString("startHour") + "-" + DeviceData.WINDOWS.get(shopId).getString("endHour"));
        // the row shows the counts of the new window (10:00 to 20:00)
        waitFor(() -> "10".equals(row.shop_count_tv_today.getText().toString()));
    }
}
