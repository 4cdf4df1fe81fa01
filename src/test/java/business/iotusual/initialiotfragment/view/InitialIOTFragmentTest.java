/*
 * Robolectric tests of the IoT tab on the main screen. iotTab builds a new MainActivity and
 * returns its first fragment. scenePage finds the scene page the tab adds. rows lays out the
 * device list and reads each row's text, so tests can wait until the list's contents settle. The
 * tests cover a home's device list, reloading when the scene type is switched, the logged-out
 * state, an empty scene, the top advert and picking another home.
 */
package business.iotusual.initialiotfragment.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import basicmodule.web.view.JXWeb;
import localserver.Accounts;
import localserver.AppConfig;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class InitialIOTFragmentTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
    /**
     * Holds the activity that iotTab built most recently.
     */
    private MainActivity main;

    private InitialIOTFragment iotTab() {
        // Each call builds and sets up a new main screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The scene page the tab shows, once it has come. */
    public static Fragment scenePage(InitialIOTFragment tab) {
        return tab.getChildFragmentManager().findFragmentByTag(InitialIOTFragment.OVERALL_FRAGMENT);
    }

    /** The texts of the device list's rows: group titles and device names. */
    public static List<String> rows(InitialIOTFragment tab) {
        List<String> rows = new ArrayList<>();
        Fragment page = scenePage(tab);
        // Returns an empty list until the page and its view exist, so a waitFor on rows can poll
        // from the start.
        if (page == null || page.getView() == null) {
            return rows;
        }
        RecyclerView list = page.getView().findViewById(R.id.wrv_device_list);
        // The list only creates child views once it is measured and laid out, here at 1080×1920.
        // Rows below that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_equipment_name);
            // A device row has tv_equipment_name, and a row without it is read from tv_title, as a
            // group title.
            if (text == null) {
                text = list.getChildAt(i).findViewById(R.id.tv_title);
            }
            rows.add(text.getText().toString());
        }
        return rows;
    }

    @Test
    public void aHomeSceneListsItsDevicesAndTheCityIsLocated() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 9, "大门锁", "LK01", home.getIntValue("sceneId"));
        Scenes.addDevice(account, 13, "保险箱", "SB01", home.getIntValue("sceneId"));
        logIn();

        InitialIOTFragment tab = iotTab();
        // Three rows: the home's title row and its two devices.
        waitFor(() -> rows(tab).size() == 3);

        assertEquals("[我的家, 大门锁, 保险箱]", rows(tab).toString());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.iot_rb_4).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.iot_rb_3).getVisibility());
        // The city text is filled in after the list. The test waits for "杭州".
        waitFor(() -> "杭州".equals(tab.tv_city.getText().toString()));
    }

    @Test
    public void switchingTheSceneTypeReloadsThatScene() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 9, "大门锁", "LK01", home.getIntValue("sceneId"));
        logIn();
        InitialIOTFragment tab = iotTab();
        waitFor(() -> rows(tab).size() == 2);

        // This device is added after the first load, so it only shows once the scene is reloaded.
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        tab.mIotRb4.performClick();
        // After the reload, the list drops the home's title row, and the home's name is shown in
        // tv_scene_name.
        waitFor(() -> rows(tab).size() == 2 && !rows(tab).contains("我的家"));

        assertEquals("[大门锁, 猫眼]", rows(tab).toString());
        TextView sceneName = scenePage(tab).getView().findViewById(R.id.tv_scene_name);
        assertEquals("我的家", sceneName.getText().toString());
    }

    @Test
    public void loggedOutTheTabOffersLogIn() throws Exception {
        // No logIn call is made here, so the tab starts logged out.
        InitialIOTFragment tab = iotTab();
        waitFor(() -> tab.mLlNoEquipment.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, tab.mLlSettingBar.getVisibility());
        assertNull(scenePage(tab));
        // Logged out, the add button opens the log-in screen.
        tab.iv_add.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSceneWithoutDevicesShowsTheEmptyState() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        logIn();
        InitialIOTFragment tab = iotTab();
        // Only the home's title row is listed, because the home has no devices.
        waitFor(() -> rows(tab).size() == 1);
        assertEquals(View.VISIBLE, tab.mIvSettingGuide.getVisibility());

        tab.mIotRb4.performClick();
        View page = scenePage(tab).getView();
        waitFor(() -> page.findViewById(R.id.wrv_device_list).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, page.findViewById(R.id.root_mask_layer).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_guide_add_device).getVisibility());
    }

    @Test
    public void theTopAdOpensItsPage() throws Exception {
        // The advert's URL is what the started JXWeb intent has to carry.
        AppConfig.ADS.put("upFlow", AppConfig.ad(1, "", "活动", "https://web.example/ad"));
        InitialIOTFragment tab = iotTab();
        waitFor(() -> tab.relative_guanggao.getVisibility() == View.VISIBLE);

        tab.getView().findViewById(R.id.picture_guanggao).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JXWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("https://web.example/ad", page.getStringExtra("url"));
        // Once the advert has been opened, its block is hidden.
        assertEquals(View.GONE, tab.relative_guanggao.getVisibility());
    }

    @Test
    public void theSwitchPicksAnotherHome() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        JSONObject second = Scenes.addScene(account, Scenes.HOME, "老家");
        // Only the second home has a device.
        Scenes.addDevice(account, 12, "猫眼", "CAT01", second.getIntValue("sceneId"));
        logIn();
        InitialIOTFragment tab = iotTab();
        waitFor(() -> rows(tab).size() == 3);
        tab.mIotRb4.performClick();
        TextView sceneName = scenePage(tab).getView().findViewById(R.id.tv_scene_name);
        // The page starts on the first home.
        waitFor(() -> "我的家".equals(sceneName.getText().toString()));

        scenePage(tab).getView().findViewById(R.id.iv_switch).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog selector = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the selector is expected to pick 老家, whose only device row is 猫眼.
        selector.getListView().performItemClick(null, 1, 1);
        waitFor(() -> rows(tab).toString().equals("[猫眼]"));
        assertEquals("老家", sceneName.getText().toString());
    }
}
