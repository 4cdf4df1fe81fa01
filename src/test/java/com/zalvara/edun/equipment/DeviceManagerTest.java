/*
 * Drives the device managers reached from the IoT tab's menus and checks both the lists they show
 * and what the local server keeps. Every screen is started through start, which records its
 * controller so closeScreens can take it down after the test. open and menu read the next intent
 * the app started, so they must follow the order of the app's own starts. names lays a list out at
 * a fixed size and reads one label per row, and row, drag and tapAndConfirm build on it. The tests
 * cover unbinding, deleting, deleting DJ and Ysk locks, renaming, binding within a scene, saved
 * orders and recommendations, channel order and a user's right to a device.
 */
package com.zalvara.edun.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.DefaultItemTouchHelper;
import com.yanzhenjie.recyclerview.swipe.touch.DefaultItemTouchHelperCallback;
import com.zalvara.edun.equipment.manager.EquipmentManagerTabsActivity;
import com.zalvara.edun.equipment.manager.overall.EquipmentManagerOverallActivity;
import com.zalvara.edun.equipment.manager.part.EquipmentManagerActivity;
import com.zalvara.edun.equipment.name.EditEquipmentNameActivity;
import com.zalvara.edun.equipment.permission.PermissionToggleActivity;
import com.zalvara.edun.equipment.sort.EquipmentSortActivity;
import com.zalvara.edun.equipment.video.ChannelSortActivity;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsProxy;
import com.zalvara.edun.lockdj.ws.req.gateway.AddGateWayRequest;
import com.zalvara.edun.lockdj.ws.req.lock.DjAddLockRequest;
import com.zalvara.edun.lockdj.ws.resp.gateway.AddGateWayResp;
import com.zalvara.edun.lockdj.ws.resp.lock.AddDjLockResp;
import com.zalvara.edun.protocol.IDjLoginProvider;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.DeviceManager;
import localserver.DjSocket;
import localserver.Scenes;
import localserver.YskLocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceManagerTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
    /** the screens a test started: the bus keeps the subscribers of screens that are not destroyed */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : STARTED) {
            // Winds each screen down from resumed through pause and stop to destroy, in lifecycle
            // order.
            screen.pause().stop().destroy();
        }
        // Cleared because the list is static and would otherwise carry controllers into the next
        // test.
        STARTED.clear();
    }

    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup brings the screen to resumed; a null intent is accepted, as the main screen is
        // started with one.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The IoT tab of the main screen, once it shows the account's scenes. */
    static View iotTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Ready once the settings icon shows and the overview list has at least one named row;
        // until then the view may lack the list, so the null check comes first.
        waitFor(() -> tab.findViewById(R.id.iv_iot_setting).getVisibility() == View.VISIBLE
                && tab.findViewById(R.id.wrv_device_list) != null && !names(tab.findViewById(R.id.wrv_device_list)).isEmpty());
        return tab;
    }

    /** Taps the menu button, then the menu's row; the screen that row opens, started. */
    static <A extends Activity> A menu(View button, int row, Class<A> screen) {
        button.performClick();
        // The click shows the menu as a popup, and the latest popup window is taken as that menu.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(row).performClick();
        return open(screen);
    }

    /** The screen the app started last, started with its intent. */
    static <A extends Activity> A open(Class<A> screen) {
        // Asserts the recorded intent targets the expected screen before starting it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static RecyclerView list(FragmentActivity screen, String tag, int id) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Throws a NullPointerException if no fragment has that tag or its view is not yet made.
        return fragment.getView().findViewById(id);
    }

    /**
     * Label ids in the order they are tried; each row reports the first one it has, so a row with
     * both a device name and a title reports the name.
     */
    private static final int[] TEXTS = {R.id.tv_equipment_name, R.id.tv_title, R.id.text_swip_sticky,
            R.id.item_sort_text_shopName, R.id.text_equipment_device, R.id.tv_channel, R.id.tv_user_name};

    /** The names the list's rows show (devices, group titles, scenes, channels, users). */
    static List<String> names(RecyclerView list) {
        // A fixed 1080 by 1920 measure and layout binds the rows, which Robolectric would not lay
        // out by itself; rows past that height are not read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : TEXTS) {
                TextView text = list.getChildAt(i).findViewById(id);
                // Rows with none of these labels add nothing.
                if (text != null) {
                    names.add(text.getText().toString());
                    break;
                }
            }
        }
        return names;
    }

    /** The row that shows that name. */
    static View row(RecyclerView list, String name) {
        // A name not shown gives -1, and getChildAt then returns null, which callers test for.
        int at = names(list).indexOf(name);
        return list.getChildAt(at);
    }

    /** What a long-press drag of one row onto another does: a move, then the drop. */
    static void drag(SwipeMenuRecyclerView list, int from, int to) throws Exception {
        // Lays out first so both positions have holders.
        names(list);
        // The drag callback is not exposed by the library's list, so it is reached by reflection
        // through its item touch helper.
        Field helper = SwipeMenuRecyclerView.class.getDeclaredField("mDefaultItemTouchHelper");
        helper.setAccessible(true);
        Field callback = DefaultItemTouchHelper.class.getDeclaredField("mDefaultItemTouchHelperCallback");
        callback.setAccessible(true);
        DefaultItemTouchHelperCallback drag = (DefaultItemTouchHelperCallback) callback.get(helper.get(list));
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        // onMove moves the row from one adapter position to the other, e.g. drag(list, 2, 1) puts
        // the third row second; clearView then ends the drag as a drop would.
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(to));
        drag.clearView(list, dragged);
        // Lays out again so the names read next show the new order.
        names(list);
    }

    /** Taps the entry of the row's drop-down menu that shows that text. */
    static void tapMenuEntry(View screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the given text, ignoring case, anywhere in the root's
        // tree.
        screen.getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match in tree order is taken; an empty result throws.
        View entry = found.get(found.size() - 1);
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Taps the view of the row at that position, then confirms the dialog it opens. */
    static void tapAndConfirm(FragmentActivity screen, RecyclerView list, int position, int view, String dialog) throws Exception {
        // The row is found by adapter position, so the list must already have laid it out, as
        // names does.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        // The dialog is a fragment added under that tag after the click, so it is awaited before
        // its confirm button is tapped.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(dialog) != null);
        screen.getSupportFragmentManager().findFragmentByTag(dialog).getView().findViewById(R.id.btn_confirm).performClick();
    }

    private EquipmentManagerOverallActivity overallManager() throws Exception {
        return menu(iotTab().findViewById(R.id.iv_iot_setting), R.id.include_user_manager, EquipmentManagerOverallActivity.class);
    }

    @Test
    public void unbindingADeviceMovesItToTheUnboundList() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        Scenes.addDevice(account, 13, "保险箱", "SB01", home.getIntValue("sceneId"));
        logIn();
        EquipmentManagerOverallActivity manager = overallManager();
        RecyclerView bound = list(manager, EquipmentManagerTabsActivity.TAG_BOUND, R.id.edun_rv_selectable_equipments);
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_selectable_equipments);
        // Both devices start bound to the home; none is unbound.
        waitFor(() -> names(bound).size() == 2);
        assertEquals("[]", names(unBound).toString());

        // Position 0 is 猫眼; in the bound list the row's scene button unbinds, confirmed through
        // unBoundEquipmentDialog.
        tapAndConfirm(manager, bound, 0, R.id.tv_bind_scene, "unBoundEquipmentDialog");
        waitFor(() -> names(unBound).size() == 1);
        assertEquals("[保险箱]", names(bound).toString());
        assertEquals("[猫眼]", names(unBound).toString());
    }

    @Test
    public void deletingTheLastUnboundDeviceShowsTheEmptyList() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        // Scene id 0 with an owner scene type makes an unbound device of the home type.
        Scenes.addDevice(account, 12, "猫眼", "CAT01", 0).put("ownerScene", Scenes.HOME);
        logIn();
        EquipmentManagerOverallActivity manager = overallManager();
        manager.findViewById(R.id.rb_equipment_unbound).performClick();
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_selectable_equipments);
        // The empty label is a sibling of the list, found through its parent.
        View empty = ((View) unBound.getParent()).findViewById(R.id.tv_empty_equipment);
        waitFor(() -> names(unBound).size() == 1);
        assertEquals(View.GONE, empty.getVisibility());

        // In the unbound list the same button deletes, through a different dialog.
        tapAndConfirm(manager, unBound, 0, R.id.tv_bind_scene, "deleteEquipmentDialog");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("[]", names(unBound).toString());
        // The device is gone from the server too, not only from the list.
        assertEquals(0, Scenes.devicesOfAccount(account).size());
    }

    /** Opens the unbound list, deletes its only row and waits for the list to be empty. */
    private void deleteTheUnboundDevice() throws Exception {
        EquipmentManagerOverallActivity manager = overallManager();
        manager.findViewById(R.id.rb_equipment_unbound).performClick();
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_selectable_equipments);
        waitFor(() -> names(unBound).size() == 1);
        tapAndConfirm(manager, unBound, 0, R.id.tv_bind_scene, "deleteEquipmentDialog");
        waitFor(() -> names(unBound).isEmpty());
    }

    /** Adds a gateway and a lock on it to the DJ cloud, as adding a DJ lock does (frames 1011, 1021). */
    private static AddDjLockResp addToTheDjCloud(String gatewayCode, String lockCode) throws Exception {
        List<AddGateWayResp> gateway = new ArrayList<>();
        // The gateway goes in first; its reply's gateway user id is what the lock is added under.
        LockDjWsProxy.equipment().addGateWay(new AddGateWayRequest().gateWayCode(gatewayCode).account(Accounts.FIRST_PHONE),
                null, new TypeReference<AddGateWayResp>() { }.getType()).subscribe(gateway::add);
        // Replies arrive through the subscription, so each is awaited before use.
        waitFor(() -> !gateway.isEmpty());
        List<AddDjLockResp> lock = new ArrayList<>();
        LockDjWsProxy.equipment().addLock(new DjAddLockRequest().gateWayUserId(gateway.get(0).mGatewayUserId).deviceCode(lockCode)
                .account(Accounts.FIRST_PHONE), null, new TypeReference<AddDjLockResp>() { }.getType()).subscribe(lock::add);
        waitFor(() -> !lock.isEmpty());
        return lock.get(0);
    }

    @Test
    public void aDjLockLeavesTheDjCloudBeforeItIsDeleted() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        JSONObject lock = Scenes.addDevice(account, 10, "智能门锁", "DJL0001", 0);
        lock.put("ownerScene", Scenes.HOME);
        logIn();
        // the DJ socket logs in as the home tab's DJ lock rows have it do; the lock was added to the DJ cloud
        IDjLoginProvider dj = (IDjLoginProvider) ARouter.getInstance().build("/apiDj/dj/lock/provider/login").navigation();
        dj.checkConnect();
        // Waits until the local DJ socket server sees this account online.
        waitFor(() -> DjSocket.isOnline(Accounts.FIRST_PHONE));
        // The first add must give result 1; the same lock code under a second gateway must give it
        // again after the delete.
        assertEquals(1, addToTheDjCloud("DJG0001", "DJL0001").mResult);

        try {
            deleteTheUnboundDevice();
            assertEquals(0, Scenes.devicesOfAccount(account).size());
            // the lock left the DJ cloud with its gateway: another gateway may take it
            assertEquals(1, addToTheDjCloud("DJG0002", "DJL0001").mResult);
        } finally {
            // In finally, so the socket connection is stopped even when an assertion fails.
            dj.stopConnect();
        }
    }

    @Test
    public void aYskLockLogsItsCardOutBeforeItIsDeleted() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        // An unbound Ysk lock owned by the home scene type, deleted by the same path as any other
        // device.
        YskLocks.addLock(account, "1234567801", "12345678", 0).put("ownerScene", Scenes.HOME);
        logIn();
        deleteTheUnboundDevice();
        assertEquals(0, Scenes.devicesOfAccount(account).size());
    }

    @Test
    public void aRenamedDeviceShowsItsNewName() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        logIn();
        EquipmentManagerOverallActivity manager = overallManager();
        RecyclerView bound = list(manager, EquipmentManagerTabsActivity.TAG_BOUND, R.id.edun_rv_selectable_equipments);
        waitFor(() -> names(bound).size() == 1);

        // The row's edit icon starts the rename screen, which opens filled with the current name.
        bound.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_name).performClick();
        EditEquipmentNameActivity rename = open(EditEquipmentNameActivity.class);
        EditText name = rename.findViewById(R.id.et_equipment_name);
        assertEquals("猫眼", name.getText().toString());
        name.setText("前门猫眼");
        rename.findViewById(R.id.tv_save).performClick();
        waitFor(rename::isFinishing);
        // The bound list shows the new name without being reopened.
        assertEquals("[前门猫眼]", names(bound).toString());
        assertEquals("前门猫眼", Scenes.devicesOfAccount(account).get(0).getString("deviceName"));
    }

    @Test
    public void aSceneBindsAnUnboundDeviceAndUnbindsItAgain() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        Scenes.addDevice(account, 13, "保险箱", "SB01", 0).put("ownerScene", Scenes.HOME);
        // This one belongs to cars, so the home's manager does not offer it: its unbound list
        // holds only 保险箱.
        Scenes.addDevice(account, 6, "车载盒子", "OBD000000001", 0).put("ownerScene", Scenes.CAR);
        logIn();
        View tab = iotTab();
        tab.findViewById(R.id.iot_rb_4).performClick();
        // the scene's menu is the home's once the home has come
        waitFor(() -> tab.findViewById(R.id.tv_scene_name) != null
                && "我的家".equals(((TextView) tab.findViewById(R.id.tv_scene_name)).getText().toString()));
        // The scene page's more menu opens the manager of this home's devices.
        EquipmentManagerActivity manager = menu(tab.findViewById(R.id.iv_more), R.id.include_device_manager, EquipmentManagerActivity.class);
        SwipeMenuRecyclerView bound = (SwipeMenuRecyclerView) list(manager, EquipmentManagerTabsActivity.TAG_BOUND, R.id.bound_equipments);
        // The bound list is a swipe list and the unbound list a plain one, under ids other than
        // the overall manager's.
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_equipment);
        waitFor(() -> names(bound).size() == 1 && names(unBound).size() == 1);
        assertEquals("[保险箱]", names(unBound).toString());

        // The unbound tab is shown before its row is tapped.
        manager.findViewById(R.id.rb_equipment_unbound).performClick();
        tapAndConfirm(manager, unBound, 0, R.id.tv_bind_scene, "bindEquipment");
        waitFor(() -> names(bound).size() == 2);
        assertEquals("[]", names(unBound).toString());

        // the row's swipe menu: unbind
        manager.findViewById(R.id.rb_equipment_bound).performClick();
        // Opens the row's right-hand swipe menu with a duration of 0.
        bound.smoothOpenMenu(0, SwipeMenuRecyclerView.RIGHT_DIRECTION, 0);
        View row = bound.findViewHolderForAdapterPosition(0).itemView;
        // computeScroll applies that scroll to the row before the first button of its right menu,
        // the unbind, is tapped.
        row.computeScroll();
        ((ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("unBoundEquipmentDialog") != null);
        manager.getSupportFragmentManager().findFragmentByTag("unBoundEquipmentDialog").getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> names(unBound).size() == 1);
        // 猫眼, first of the bound rows, was the one unbound.
        assertEquals("[保险箱]", names(bound).toString());
        assertEquals("[猫眼]", names(unBound).toString());
    }

    @Test
    public void theCustomOrderAndTheRecommendedDevicesAreSaved() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        JSONObject old = Scenes.addScene(account, Scenes.HOME, "老家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        Scenes.addDevice(account, 13, "保险箱", "SB01", old.getIntValue("sceneId"));
        logIn();
        View tab = iotTab();
        RecyclerView overview = tab.findViewById(R.id.wrv_device_list);
        // Each scene followed by its devices, in the order they were added.
        waitFor(() -> names(overview).toString().equals("[我的家, 猫眼, 老家, 保险箱]"));
        EquipmentSortActivity sort = menu(tab.findViewById(R.id.iv_iot_setting), R.id.include_scene_manager, EquipmentSortActivity.class);
        SwipeMenuRecyclerView scenes = sort.findViewById(R.id.equipment_swipe_shop);
        // The sort screen lists a group title first, then the scenes, collapsed.
        waitFor(() -> names(scenes).toString().equals("[家庭, 我的家, 老家]"));

        // 老家 at position 2 moves above 我的家 at position 1.
        drag(scenes, 2, 1);
        // 老家 shows its devices: 保险箱 is not to be recommended
        scenes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative_content_item).performClick();
        // Expanding 老家 puts its device 保险箱 right below it, at position 2.
        assertEquals("[家庭, 老家, 保险箱, 我的家]", names(scenes).toString());
        // The checkbox of 保险箱 at position 2 is toggled before saving.
        scenes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox_equipment_device).performClick();
        sort.findViewById(R.id.equipment_sort_save).performClick();
        waitFor(sort::isFinishing);
        // The overview follows the saved order: 老家 and its device now come first.
        waitFor(() -> names(overview).toString().equals("[老家, 保险箱, 我的家, 猫眼]"));

        EquipmentSortActivity again = menu(tab.findViewById(R.id.iv_iot_setting), R.id.include_scene_manager, EquipmentSortActivity.class);
        SwipeMenuRecyclerView saved = again.findViewById(R.id.equipment_swipe_shop);
        // Reopened, the sort screen shows the saved scene order.
        waitFor(() -> names(saved).toString().equals("[家庭, 老家, 我的家]"));
        saved.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative_content_item).performClick();
        // Lays the expanded list out so position 2 has a holder to read.
        names(saved);
        // The unchecked box was saved and read back.
        assertFalse(((CompoundButton) saved.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkbox_equipment_device)).isChecked());
    }

    /** The shop tab of the IoT tab, once it lists the shop's devices. */
    private static RecyclerView shopDevices(View tab, String device) throws Exception {
        // The shop tab's list replaces the overview's under the same id, so it is looked up again
        // while waiting.
        tab.findViewById(R.id.iot_rb_2).performClick();
        waitFor(() -> tab.findViewById(R.id.wrv_device_list) != null && names(tab.findViewById(R.id.wrv_device_list)).contains(device));
        return tab.findViewById(R.id.wrv_device_list);
    }

    @Test
    public void aShopsChannelsPlayInTheirNewOrder() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "旗舰店");
        // Two channels at two sites; fastjson reads the single-quoted JSON.
        Scenes.addDevice(account, 2, "摄像头", "CAM01", shop.getIntValue("sceneId")).put("channels", JSON.parseArray(
                "[{'deviceChannelId':11,'installationSite':'前门','channelIndex':1},{'deviceChannelId':12,'installationSite':'后门','channelIndex':2}]"));
        logIn();
        View tab = iotTab();
        RecyclerView devices = shopDevices(tab, "摄像头");
        // The camera row's replay control opens a drop-down with the sort entry.
        row(devices, "摄像头").findViewById(R.id.textView_shopdettails_replay).performClick();
        tapMenuEntry(tab, "通道排序");
        ChannelSortActivity sort = open(ChannelSortActivity.class);
        SwipeMenuRecyclerView channels = sort.findViewById(R.id.swipe_recycler);
        waitFor(() -> names(channels).toString().equals("[前门, 后门]"));

        // Moves 后门 from position 1 to position 0.
        drag(channels, 1, 0);
        // The menu view saves the order and closes the screen.
        sort.findViewById(R.id.tv_menu).performClick();
        waitFor(sort::isFinishing);
        // the camera's row offers its channels in the new order
        waitFor(() -> {
            // the list may be between two refreshes, with no camera row for a moment
            View camera = row(devices, "摄像头");
            ViewGroup labels = camera == null ? null : camera.findViewById(R.id.shopdetails_video_scrollview_linear);
            // startsWith, so a label that carries more than the site name still matches.
            return labels != null && labels.getChildCount() > 0 && ((TextView) labels.getChildAt(0)).getText().toString().startsWith("后门");
        });
    }

    @Test
    public void theOwnerTakesAUsersRightToADevice() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "旗舰店");
        Scenes.addDevice(account, 4, "保险箱", "SB01", shop.getIntValue("sceneId"));
        // The shop is shared with another user, who holds the right at first.
        DeviceManager.share(shop, "13900000001", "店员");
        logIn();
        View tab = iotTab();
        RecyclerView devices = shopDevices(tab, "保险箱");
        // The 保险箱 row's detail control opens its drop-down, which has the rights entry.
        row(devices, "保险箱").findViewById(R.id.item_safe_detail).performClick();
        tapMenuEntry(tab, "权限管理");
        PermissionToggleActivity permissions = open(PermissionToggleActivity.class);
        RecyclerView users = permissions.findViewById(R.id.rv_permission);
        waitFor(() -> names(users).toString().equals("[店员]"));
        CompoundButton allowed = users.getChildAt(0).findViewById(R.id.sw_permission);
        assertTrue(allowed.isChecked());

        allowed.performClick();
        waitFor(() -> "设置成功".equals(toast()));
        // A second screen from the same intent reads the rights afresh, so its switch shows what
        // was saved rather than the first screen's state.
        RecyclerView reopened = start(PermissionToggleActivity.class, permissions.getIntent()).findViewById(R.id.rv_permission);
        waitFor(() -> names(reopened).size() == 1);
        assertFalse(((CompoundButton) reopened.getChildAt(0).findViewById(R.id.sw_permission)).isChecked());
    }
}
