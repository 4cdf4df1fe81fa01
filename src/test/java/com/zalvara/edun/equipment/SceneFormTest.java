/*
 * Drives the scene manager forms of the IoT tab: a shop renamed and the default passed to another
 * shop, and a home shared into the account made its default. `sceneTab` picks a kind of scene and
 * waits for its name. `switchTo` picks another scene through the selector dialog. `shopForm` opens
 * the shop form and waits until it holds the current name. Scenes are seeded through the local
 * server before logIn, and outcomes are asserted on the returned scene objects as well as on
 * screen.
 */
package com.zalvara.edun.equipment;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import business.iothome.homeform.view.HomeSceneActivity;
import business.iotshop.shopform.view.ShopFormActivity;
import localserver.Accounts;
import localserver.DeviceManager;
import localserver.Scenes;

import static com.zalvara.edun.equipment.DeviceManagerTest.iotTab;
import static com.zalvara.edun.equipment.DeviceManagerTest.menu;
import static org.junit.Assert.assertEquals;

/** The forms of the scene menu's 场景管理: a shop's and a home's. */
public class SceneFormTest extends AppHarness {

    /**
     * The first phone's account owns every scene these tests create for it.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    static String text(View screen, int id) {
        TextView text = screen.findViewById(id);
        // A missing view gives null instead of an exception, so wait conditions such as
        // `name.equals(...)` are just false until the view exists. Trimming drops padding around
        // the text.
        return text == null ? null : text.getText().toString().trim();
    }

    static String text(Activity screen, int id) {
        // Looks the id up in the activity's decor view, so the same null-or-trimmed rule holds for
        // screens.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The IoT tab on that kind of scene (a tab button), once it shows the scene of that name. */
    static View sceneTab(int button, String name) throws Exception {
        View tab = iotTab();
        tab.findViewById(button).performClick();
        // `name.equals` tolerates the null that `text` returns before the tab has inflated its
        // title.
        waitFor(() -> name.equals(text(tab, R.id.tv_scene_name)));
        return tab;
    }

    /** Picks the scene of that name in the IoT tab's scene selector. */
    private static void switchTo(View tab, String name) throws Exception {
        tab.findViewById(R.id.iv_switch).performClick();
        // Idling the main looper lets the selector dialog be shown before `getLatestDialog` is
        // read.
        ShadowLooper.idleMainLooper();
        ListView scenes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < scenes.getCount(); i++) {
            // Items are matched by their `toString`, and every match is clicked. If no item
            // matches, nothing is clicked and the wait below is never satisfied.
            if (name.equals(scenes.getItemAtPosition(i).toString())) {
                scenes.performItemClick(null, i, i);
            }
        }
        waitFor(() -> name.equals(text(tab, R.id.tv_scene_name)));
    }

    private static ShopFormActivity shopForm(View tab, String name) throws Exception {
        ShopFormActivity form = menu(tab.findViewById(R.id.iv_more), R.id.include_scene_manager, ShopFormActivity.class);
        // The form fills its fields from the scene. The name matching shows it has loaded before
        // the test edits or reads it.
        waitFor(() -> name.equals(text(form, R.id.shopform_et_name)));
        return form;
    }

    @Test
    public void aShopIsRenamedAndAnotherMadeDefault() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "旗舰店");
        Scenes.addDevice(account, 4, "保险箱", "SB01", shop.getIntValue("sceneId"));
        JSONObject branch = Scenes.addScene(account, Scenes.SHOP, "分店");
        logIn();
        View tab = sceneTab(R.id.iot_rb_2, "旗舰店");

        ShopFormActivity form = shopForm(tab, "旗舰店");
        ((TextView) form.findViewById(R.id.shopform_et_name)).setText("西湖店");
        ((TextView) form.findViewById(R.id.shopform_et_address)).setText("西湖路1号");
        form.findViewById(R.id.shopform_btn_save).performClick();
        waitFor(form::isFinishing);
        // After saving, the tab's title itself must change to the new name, not just the stored
        // scene.
        waitFor(() -> "西湖店".equals(text(tab, R.id.tv_scene_name)));
        // Reopening the form shows the saved address came back from the server, not from the
        // closed screen.
        assertEquals("西湖路1号", text(shopForm(tab, "西湖店"), R.id.shopform_et_address));

        switchTo(tab, "分店");
        CheckBox isDefault = shopForm(tab, "分店").findViewById(R.id.shopform_cb_default);
        // Only the checkbox is clicked, with no save, yet the stored scene changes. The change
        // takes effect on the click alone.
        isDefault.performClick();
        waitFor(() -> branch.getIntValue("isDefault") == 1);
        // Making the branch the default clears the flag on the shop that had it, so one shop holds
        // it at a time.
        assertEquals(0, shop.getIntValue("isDefault"));
    }

    @Test
    public void aHomeSharedWithTheAccountBecomesItsDefault() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        // the father, who shares the account's home, shares his own with it as a user
        DeviceManager.share(home, "13900000001", "父亲");
        // The parents' home belongs to the other account and is shared into this one, so it
        // appears in this account's selector.
        JSONObject parents = Scenes.share(Scenes.addScene(Accounts.byPhone("13900000001"), Scenes.HOME, "父母家"), account, 3);
        logIn();
        View tab = sceneTab(R.id.iot_rb_4, "我的家");
        switchTo(tab, "父母家");

        HomeSceneActivity form = menu(tab.findViewById(R.id.iv_more), R.id.include_scene_manager, HomeSceneActivity.class);
        waitFor(() -> "父母家".equals(text(form, R.id.homescene_tv_name)));
        form.findViewById(R.id.homescene_btn_default).performClick();
        waitFor(() -> parents.getIntValue("isDefault") == 1);
        // The account's own home loses the default once the shared home takes it.
        assertEquals(0, home.getIntValue("isDefault"));
    }
}
