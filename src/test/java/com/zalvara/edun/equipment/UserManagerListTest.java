/*
 * Covers a shop owner deleting a user from the shop's user list. Two users are shared into a shop
 * through the local server before logIn. The test then opens the list from the shop tab's menu and
 * removes the first user with `tapAndConfirm`, passing the delete control and the
 * "deleteUserDialog" name. It checks the list on screen and then, on the server side, that only
 * the deleted user lost access to the shop.
 */
package com.zalvara.edun.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.user.manager.UserManagerListActivity;

import org.junit.Test;

import localserver.Accounts;
import localserver.DeviceManager;
import localserver.Scenes;

import static com.zalvara.edun.equipment.DeviceManagerTest.iotTab;
import static com.zalvara.edun.equipment.DeviceManagerTest.menu;
import static com.zalvara.edun.equipment.DeviceManagerTest.names;
import static com.zalvara.edun.equipment.DeviceManagerTest.tapAndConfirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The users of a scene, from the shop menu's 用户管理 (the menus are opened as in DeviceManagerTest). */
public class UserManagerListTest extends AppHarness {

    @Test
    public void theShopsOwnerDeletesAUser() throws Exception {
        JSONObject shop = Scenes.addScene(Accounts.byPhone(Accounts.FIRST_PHONE), Scenes.SHOP, "旗舰店");
        Scenes.addDevice(Accounts.byPhone(Accounts.FIRST_PHONE), 4, "保险箱", "SB01", shop.getIntValue("sceneId"));
        DeviceManager.share(shop, "13900000001", "店员");
        DeviceManager.share(shop, "13900000002", "店长");
        logIn();
        View tab = iotTab();
        tab.findViewById(R.id.iot_rb_2).performClick();
        waitFor(() -> tab.findViewById(R.id.tv_scene_name) != null
                && "旗舰店".equals(((TextView) tab.findViewById(R.id.tv_scene_name)).getText().toString().trim()));
        UserManagerListActivity manager = menu(tab.findViewById(R.id.iv_more), R.id.include_user_manager, UserManagerListActivity.class);
        RecyclerView users = manager.findViewById(R.id.rv_user_manager);
        // The names come in the order the users were shared.
        waitFor(() -> names(users).toString().equals("[店员, 店长]"));

        tapAndConfirm(manager, users, 0, R.id.tv_user_delete, "deleteUserDialog");
        waitFor(() -> names(users).toString().equals("[店长]"));
        // The deleted user no longer finds this shop among their scenes.
        assertNull(Scenes.scene(Accounts.byPhone("13900000001"), Scenes.SHOP, shop.getIntValue("sceneId")));
        // The remaining user still has exactly one shop, so the deletion touched only the chosen
        // user.
        assertEquals(1, Scenes.of(Accounts.byPhone("13900000002"), Scenes.SHOP).size());
    }
}
