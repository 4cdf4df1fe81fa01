/*
 * Covers a home's users from two entry points. In the first test, a shared member's right is
 * raised in the edit screen, and both the list label and the stored `accountType` are checked. In
 * the second, a user is added by phone from the lock authorisation web page, including the
 * empty-phone rejection, and the new number is then awaited in the users list. `users` opens the
 * list from the home menu and waits until it shows the expected names.
 */
package com.zalvara.edun.equipment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.home.lock.auth.UserAddActivity;
import com.zalvara.edun.home.url.AuthUrlProvider;
import com.zalvara.edun.user.edit.UserEditActivity;
import com.zalvara.edun.user.manager.UserManagerListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import basicmodule.web.view.JXWeb;
import localserver.Accounts;
import localserver.DeviceManager;
import localserver.Scenes;

import static com.zalvara.edun.equipment.DeviceManagerTest.menu;
import static com.zalvara.edun.equipment.DeviceManagerTest.names;
import static com.zalvara.edun.equipment.DeviceManagerTest.open;
import static com.zalvara.edun.equipment.DeviceManagerTest.start;
import static com.zalvara.edun.equipment.DeviceManagerTest.toast;
import static com.zalvara.edun.equipment.SceneFormTest.sceneTab;
import static com.zalvara.edun.equipment.SceneFormTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The users of a home: their rights edited from the users list, one added from the web pages. */
public class UserRightsTest extends AppHarness {

    /**
     * The first phone's account owns the home each test creates.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    /** The home's users list, from the home menu's 用户管理, once it shows those users. */
    private static RecyclerView users(View tab, String shown) throws Exception {
        UserManagerListActivity manager = menu(tab.findViewById(R.id.iv_more), R.id.include_user_manager, UserManagerListActivity.class);
        RecyclerView users = manager.findViewById(R.id.rv_user_manager);
        // `shown` is compared with the list of names in the same "[a, b]" form that `names(...)`
        // renders.
        waitFor(() -> names(users).toString().equals(shown));
        return users;
    }

    @Test
    public void aUsersRightsAreEditedAndTheListShowsThem() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        JSONObject member = DeviceManager.share(home, "13900000001", "小王");
        logIn();
        RecyclerView users = users(sceneTab(R.id.iot_rb_4, "我的家"), "[小王]");
        // Reading child 0 is valid here because the wait in `users` means the list has laid out
        // its rows.
        View row = users.getChildAt(0);
        // A member just shared into the home is shown with the 普通用户 right.
        assertEquals("普通用户", text(row, R.id.tv_user_rights));

        row.findViewById(R.id.tv_user_edit).performClick();
        UserEditActivity edit = open(UserEditActivity.class);
        // The edit screen starts with the member's current right selected.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_user_normal)).isChecked());
        edit.findViewById(R.id.rb_user_manager).performClick();
        edit.findViewById(R.id.btn_user_save).performClick();
        waitFor(edit::isFinishing);
        // The non-empty check keeps `getChildAt(0)` from being read as null while the list reloads
        // after the edit.
        waitFor(() -> !names(users).isEmpty() && "管理员".equals(text(users.getChildAt(0), R.id.tv_user_rights)));
        // The stored member now has `accountType` 2, which the list shows as 管理员.
        assertEquals(2, member.getIntValue("accountType"));
    }

    @Test
    public void aUserAddedByPhoneFromTheWebPagesShowsInTheUsersList() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 12, "猫眼", "CAT01", home.getIntValue("sceneId"));
        logIn();
        View tab = sceneTab(R.id.iot_rb_4, "我的家");
        // the person picker of the lock's authorisations, as the pages open it through the bridge's openWindow
        JXWeb page = start(JXWeb.class, new Intent(RuntimeEnvironment.getApplication(), JXWeb.class)
                .putExtra("name", "选择授权人").putExtra("viewid", "impowerSelectPerson").putExtra("serviceType", 184)
                .putExtra("url", new AuthUrlProvider().provideImpowerSelectPerson() + AuthUrlProvider.baseParams(home.getIntValue("sceneId"), 1, 12)));
        page.findViewById(R.id.auth_add).performClick();
        // `startedScreen` takes the intent that the page's add button launched, so the add screen
        // runs with what the page sent.
        UserAddActivity add = start(UserAddActivity.class, startedScreen(UserAddActivity.class));

        add.findViewById(R.id.btn_user_add).performClick();
        // An empty phone number is rejected with this toast, and the screen stays open.
        waitFor(() -> "请输入手机号".equals(toast()));
        assertFalse(add.isFinishing());
        ((TextView) add.findViewById(R.id.et_user_add_phone)).setText("13900000003");
        add.findViewById(R.id.btn_user_add).performClick();
        waitFor(add::isFinishing);
        // With no name given, the new user is listed under the phone number.
        users(tab, "[13900000003]");
    }
}
