/*
 * Adds devices through the app's add screens and checks where they end up: in a scene's list, in
 * the local server's Scenes.DEVICES, or as an application. The usual path runs from a scene tab's
 * add button to the type list, then to the description screen, where a number is typed or scanned.
 * Screens are built from the next intent Robolectric recorded, so the helpers must be called in
 * the order the app starts its screens. The tests also cover numbers the description refuses, a
 * lock reached over a shadowed lock API, a type offered only on request, and the plus button that
 * lists every scene type's devices.
 */
package com.zalvara.edun.equipment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ttlock.bl.sdk.api.TTLockAPI;
import com.zalvara.edun.equipment.apply.ApplyEquipmentActivity;
import com.zalvara.edun.equipment.description.DescriptionActivity;
import com.zalvara.edun.equipment.scan.ScanEquipmentActivity;
import com.zalvara.edun.equipment.type.EquipmentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import base1.Config;
import basicmodule.mainui.view.MainActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import business.usual.adddevices.sos.view.AddDevicesActivity;
import client.CaptureActivity;
import localserver.Accounts;
import localserver.DeviceAdd;
import localserver.Scenes;

import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.lockRow;
import static business.iotusual.initialiotfragment.view.InitialIOTFragmentTest.rows;
import static business.iotusual.initialiotfragment.view.InitialIOTFragmentTest.scenePage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddEquipmentTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    /**
     * Builds the main screen fully and takes its first fragment, which these tests treat as the
     * IoT tab.
     */
    private static InitialIOTFragment iotTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The screen the app started last, built from the intent it started it with. */
    private static <T extends Activity> T started(Class<T> screen) {
        // getNextStartedActivity takes the oldest intent not yet read, so a screen started earlier
        // and never read here would be checked instead.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The scene tab's add, the type list it opens, and the description of the type named. */
    private static DescriptionActivity addFromScene(InitialIOTFragment tab, View sceneTab, String sceneName, String typeName) throws Exception {
        sceneTab.performClick();
        TextView shown = scenePage(tab).getView().findViewById(R.id.tv_scene_name);
        // the scene's own page: its name, and its list (empty) in place of the overview's
        waitFor(() -> sceneName.equals(shown.getText().toString()) && rows(tab).isEmpty());
        // The add button is tapped only after the page shows that scene, so the type list opens
        // for it.
        scenePage(tab).getView().findViewById(R.id.iv_add).performClick();
        pickType(started(EquipmentListActivity.class), typeName);
        return started(DescriptionActivity.class);
    }

    private static void pickType(EquipmentListActivity types, String name) throws Exception {
        RecyclerView list = types.findViewById(R.id.device_recycler);
        // Layout runs only once the list has items, and only types that fit in the 1920-pixel
        // height can be matched.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_equipment_name)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no type " + name);
    }

    private static void typeIn(Activity description, String number) {
        ((EditText) description.findViewById(R.id.et_equipment_number)).setText(number);
        description.findViewById(R.id.btn_equipment_add).performClick();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has shown; otherwise the toast's view is read as a single TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void aHomeDeviceTypedInShowsInItsHome() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        logIn();
        InitialIOTFragment tab = iotTab();
        // Waits for the overview's one row, so the scene tabs are ready before one is tapped.
        waitFor(() -> rows(tab).size() == 1);

        DescriptionActivity description = addFromScene(tab, tab.getView().findViewById(R.id.iot_rb_4), "我的家", "猫眼");
        typeIn(description, "CAT0001");

        waitFor(() -> rows(tab).contains("猫眼"));
        // The home's list shows only the new device, and the description screen then starts the
        // main screen again.
        assertEquals("[猫眼]", rows(tab).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The typed number reaches the server as the device's serialNo.
        assertEquals("CAT0001", Scenes.DEVICES.get(0).getString("serialNo"));
    }

    @Test
    public void aCarDeviceScannedWithItsImeiShowsInItsCar() throws Exception {
        Scenes.addScene(account, Scenes.CAR, "浙A12345");
        logIn();
        InitialIOTFragment tab = iotTab();
        waitFor(() -> rows(tab).size() == 1);

        DescriptionActivity description = addFromScene(tab, tab.getView().findViewById(R.id.iot_rb_3), "浙A12345", "OBD");
        description.findViewById(R.id.btn_equipment_scan).performClick();
        ScanEquipmentActivity scan = started(ScanEquipmentActivity.class);
        // The scan screen starts the capture screen for a result; the test answers it with a
        // 12-digit code as if scanned.
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "860000000012"));
        waitFor(() -> rows(tab).contains("OBD"));
        assertEquals("[OBD]", rows(tab).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anImeiOfAnotherLengthIsRefused() throws Exception {
        JSONObject car = Scenes.addScene(account, Scenes.CAR, "浙A12345");
        logIn();
        // Opens the description screen directly, with the scene and device type as extras instead
        // of the tab path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class)
                .putExtra("sceneId", car.getIntValue("sceneId")).putExtra("sceneType", Scenes.CAR).putExtra("deviceType", 6);
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        typeIn(description, "12345");
        waitFor(() -> "请输入12位的OBD设备IMEI号".equals(toast()));

        // Cleared so the next wait cannot pass on the toast already shown.
        ShadowToast.reset();
        // The same intent, extras kept, now opens the scan screen; its scan returns 13 digits, one
        // too many.
        intent.setClass(RuntimeEnvironment.getApplication(), ScanEquipmentActivity.class);
        ScanEquipmentActivity scan = Robolectric.buildActivity(ScanEquipmentActivity.class, intent).setup().get();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "8600000000123"));
        waitFor(() -> "请输入12位的OBD设备IMEI号".equals(toast()));
        assertTrue(Scenes.DEVICES.isEmpty());
    }

    @Test
    public void aLockAddedWithItsMacSyncsItsKeyAndOpensFromItsRow() throws Exception {
        // list_keys is static and outlives a test, so it starts empty here for the size check
        // below.
        Config.list_keys.clear();
        Scenes.addScene(account, Scenes.HOME, "我的家");
        // A lock the shadowed lock API can find by this MAC, with Bluetooth turned on for the app
        // to reach it.
        TTLockAPI.Lock lock = TTLockAPI.placeLock("AA:BB:CC:DD:EE:01", "L1_0001");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        logIn();
        InitialIOTFragment tab = iotTab();
        waitFor(() -> rows(tab).size() == 1);
        typeIn(addFromScene(tab, tab.getView().findViewById(R.id.iot_rb_4), "我的家", "智能门锁"), "AA:BB:CC:DD:EE:01");

        // Both the row and the synced key are awaited; the key is then checked to be an admin key.
        waitFor(() -> rows(tab).contains("智能门锁") && Config.list_keys.size() == 1);
        assertTrue(Config.list_keys.get(0).isAdmin());
        // The lock row is looked up in the scene page's list; tapping its image must open the
        // placed lock.
        lockRow(scenePage(tab).getView().findViewById(R.id.wrv_device_list)).findViewById(R.id.image_lock).performClick();
        waitFor(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.locked);
        // Removes the placed lock so later tests start without it.
        TTLockAPI.removeAllLocks();
    }

    @Test
    public void theDevicesOfferedOnRequestAreAppliedFor() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "一号店");
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentListActivity.class)
                .putExtra("type", Scenes.SHOP).putExtra("sceneId", shop.getIntValue("sceneId"));
        EquipmentListActivity types = Robolectric.buildActivity(EquipmentListActivity.class, intent).setup().get();
        // This type opens a dialog fragment tagged applyEquipment instead of a description screen.
        pickType(types, "视频监控");
        waitFor(() -> types.getSupportFragmentManager().findFragmentByTag("applyEquipment") != null);
        ((DialogFragment) types.getSupportFragmentManager().findFragmentByTag("applyEquipment")).getView().findViewById(R.id.btn_apply_confirm).performClick();

        ApplyEquipmentActivity apply = started(ApplyEquipmentActivity.class);
        ((EditText) apply.findViewById(R.id.et_apply_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_apply_phone)).setText("13900000000");
        ((EditText) apply.findViewById(R.id.et_apply_address)).setText("杭州市西湖区");
        apply.findViewById(R.id.btn_apply_submit).performClick();

        waitFor(apply::isFinishing);
        // The stored application holds the typed fields plus the account and device type, compared
        // as one serialized string, so the field order is pinned too.
        assertEquals("{\"nickName\":\"张三\",\"phone\":\"13900000000\",\"address\":\"杭州市西湖区\",\"accountId\":1,\"deviceType\":2}",
                DeviceAdd.APPLICATIONS.get(0).toJSONString());
    }

    @Test
    public void thePlusListsTheTypesOfEverySceneAndAddsTheDeviceUnbound() throws Exception {
        logIn();
        InitialIOTFragment tab = iotTab();
        // The IoT tab's own plus rather than a scene's: no scene exists, and the device is added
        // with none.
        tab.getView().findViewById(R.id.iv_add).performClick();
        AddDevicesActivity all = started(AddDevicesActivity.class);
        ListView groups = all.findViewById(R.id.adddevices_lv);
        waitFor(() -> groups.getAdapter() != null);
        // One group per scene type; the third, at position 2, is the home group.
        assertEquals(3, groups.getAdapter().getCount());

        // getView builds a fresh view of that group from the adapter rather than reading the one
        // on screen.
        View homes = groups.getAdapter().getView(2, null, groups);
        assertEquals("家", ((TextView) homes.findViewById(R.id.tv_style)).getText().toString());
        ListView homeTypes = homes.findViewById(R.id.item_lv);
        homeTypes.performItemClick(null, 1, 1);
        typeIn(started(DescriptionActivity.class), "CAT0002");

        waitFor(() -> Scenes.DEVICES.size() == 1);
        assertEquals("猫眼", Scenes.DEVICES.get(0).getString("deviceName"));
        // Scene id 0: the device is added unbound.
        assertEquals(0, Scenes.DEVICES.get(0).getIntValue("sceneId"));
    }
}
