package com.zalvara.edun.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.equipment.manager.EquipmentManagerTabsActivity;
import com.zalvara.edun.equipment.manager.overall.EquipmentManagerOverallActivity;
import com.zalvara.edun.equipment.name.EditEquipmentNameActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DeviceManagerTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
    /** the screens a test started: the bus keeps the subscribers of screens that are not destroyed */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : STARTED) {
            screen.pause().stop().destroy();
        }
        STARTED.clear();
    }

    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The IoT tab of the main screen, once it shows the account's scenes. */
    static View iotTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> tab.findViewById(R.id.iv_iot_setting).getVisibility() == View.VISIBLE);
        return tab;
    }

    /** Taps the menu button, then the menu's row; the screen that row opens, started. */
    static <A extends Activity> A menu(View button, int row, Class<A> screen) {
        button.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(row).performClick();
        return open(screen);
    }

    /** The screen the app started last, started with its intent. */
    static <A extends Activity> A open(Class<A> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static RecyclerView list(FragmentActivity screen, String tag, int id) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView().findViewById(id);
    }

    /** The names the list's rows show. */
    static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_equipment_name)).getText().toString());
        }
        return names;
    }

    /** Taps the view of the row at that position, then confirms the dialog it opens. */
    static void tapAndConfirm(FragmentActivity screen, RecyclerView list, int position, int view, String dialog) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(dialog) != null);
        screen.getSupportFragmentManager().findFragmentByTag(dialog).getView().findViewById(R.id.btn_confirm).performClick();
    }

    private EquipmentManagerOverallActivity overallManager() throws Exception {
        logIn();
        return menu(iotTab().findViewById(R.id.iv_iot_setting), R.id.include_user_manager, EquipmentManagerOverallActivity.class);
    }

    @Test
    public void unbindingADeviceMovesItToTheUnboundList() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        Scenes.addDevice(account, 13, "保险箱", "SB01", home.getIntValue("sceneId"));
        EquipmentManagerOverallActivity manager = overallManager();
        RecyclerView bound = list(manager, EquipmentManagerTabsActivity.TAG_BOUND, R.id.edun_rv_selectable_equipments);
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_selectable_equipments);
        waitFor(() -> names(bound).size() == 2);
        assertEquals("[]", names(unBound).toString());

        tapAndConfirm(manager, bound, 0, R.id.tv_bind_scene, "unBoundEquipmentDialog");
        waitFor(() -> names(unBound).size() == 1);
        assertEquals("[保险箱]", names(bound).toString());
        assertEquals("[猫眼]", names(unBound).toString());
    }

    @Test
    public void deletingTheLastUnboundDeviceShowsTheEmptyList() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", 0).put("ownerScene", Scenes.HOME);
        EquipmentManagerOverallActivity manager = overallManager();
        manager.findViewById(R.id.rb_equipment_unbound).performClick();
        RecyclerView unBound = list(manager, EquipmentManagerTabsActivity.TAG_UNBOUND, R.id.edun_rv_selectable_equipments);
        View empty = ((View) unBound.getParent()).findViewById(R.id.tv_empty_equipment);
        waitFor(() -> names(unBound).size() == 1);
        assertEquals(View.GONE, empty.getVisibility());

        tapAndConfirm(manager, unBound, 0, R.id.tv_bind_scene, "deleteEquipmentDialog");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("[]", names(unBound).toString());
        assertEquals(0, Scenes.devicesOfAccount(account).size());
    }

    @Test
    public void aRenamedDeviceShowsItsNewName() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        EquipmentManagerOverallActivity manager = overallManager();
        RecyclerView bound = list(manager, EquipmentManagerTabsActivity.TAG_BOUND, R.id.edun_rv_selectable_equipments);
        waitFor(() -> names(bound).size() == 1);

        bound.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_name).performClick();
        EditEquipmentNameActivity rename = open(EditEquipmentNameActivity.class);
        EditText name = rename.findViewById(R.id.et_equipment_name);
        assertEquals("猫眼", name.getText().toString());
        name.setText("前门猫眼");
        rename.findViewById(R.id.tv_save).performClick();
        waitFor(rename::isFinishing);
        assertEquals("[前门猫眼]", names(bound).toString());
        assertEquals("前门猫眼", Scenes.devicesOfAccount(account).get(0).getString("deviceName"));
    }
}
