/*
 * Drives the scene manager against the local server: two home scenes are seeded, with a lock
 * device in the first, and the first added shows as the default. The second scene's row then takes
 * the default mark through its set-default button, and the first is deleted through its confirm
 * dialog. The final asserts read the server's stored data, so they check the requests the manager
 * sent and not only what the screen shows.
 */
package business.usual.scencemanage.view;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import localserver.Accounts;
import localserver.Scenes;

import static business.usual.createscence.view.CreateScenceTest.managerRow;
import static business.usual.createscence.view.CreateScenceTest.openManager;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;

/** The scene manager sets a scene as the default of its type and deletes scenes. */
public class SceneManageActivityTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    @Test
    public void aHomeBecomesTheDefaultAndTheDeletedOneGoes() throws Exception {
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        JSONObject old = Scenes.addScene(account, Scenes.HOME, "老家");
        // The device sits in the scene that is later deleted, so the last assert can show what
        // happens to its devices: their sceneId is expected back at 0.
        Scenes.addDevice(account, 9, "大门锁", "LK01", home.getIntValue("sceneId"));
        logIn();
        SceneManageActivity manager = openManager();
        assertEquals(View.VISIBLE, managerRow(manager, "我的家").findViewById(R.id.item_managescence_default).getVisibility());

        managerRow(manager, "老家").findViewById(R.id.item_managescence_setdefault).performClick();
        waitFor(() -> "设置成功".equals(toast()));
        // The row's mark changes only after the server has answered, so it is awaited instead of
        // being asserted right after the toast.
        waitFor(() -> managerRow(manager, "老家").findViewById(R.id.item_managescence_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, managerRow(manager, "我的家").findViewById(R.id.item_managescence_default).getVisibility());

        managerRow(manager, "我的家").findViewById(R.id.item_managescence_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(toast()));

        assertEquals(1, Scenes.of(account, Scenes.HOME).size());
        assertEquals(1, old.getIntValue("isDefault"));
        assertEquals(0, Scenes.DEVICES.get(0).getIntValue("sceneId"));
    }
}
