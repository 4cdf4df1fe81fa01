/*
 * Tests the lock page reached from a home-scene lock row. Before each test the cached keys are
 * cleared, a home scene with one lock named 大门锁 is added through the shared lock helpers, and that
 * lock's row is kept. Passwords are issued through SendPassword into the local server's
 * KjxLocks.PASSWORDS, and lockPage must be told how many rows to expect because it waits until its
 * list reports that count.
 */
package business.usual.iotlock.mainlock.view;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import base1.Config;
import business.usual.iotlock.sendpassword.view.SendPassword;
import localserver.Accounts;
import localserver.KjxLocks;
import localserver.Scenes;

import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.MAC;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.addLock;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.homeScene;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.lockRow;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.placeLock;
import static org.junit.Assert.assertEquals;

public class MainLockTest extends AppHarness {

    /**
     * The lock's row on the home scene, rebuilt before each test.
     */
    private View row;

    @Before
    public void lockOnTheHomeScene() throws Exception {
        // Config.list_keys is static and carries over between tests in one run, so it is emptied
        // before the lock is added.
        Config.list_keys.clear();
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        addLock(account, Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId"), placeLock(MAC), "大门锁");
        row = lockRow(homeScene(1));
    }

    /** The lock's page, opened from the row's lock entry, once its password list has come. */
    private MainLock lockPage(int passwords) throws Exception {
        row.findViewById(R.id.textView_lock).performClick();
        // The lock entry's click started MainLock, and the page is built from that started intent.
        MainLock page = Robolectric.buildActivity(MainLock.class, startedScreen(MainLock.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.mainlock_recyclerview);
        // The wait ends only when the adapter holds exactly the expected count, so a wrong count
        // never returns.
        waitFor(() -> list.getAdapter().getItemCount() == passwords);
        // A RecyclerView creates its row views only when laid out, so it gets a fixed 1080 by 1920
        // layout before rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return page;
    }

    private static String password(MainLock page, int position) {
        RecyclerView list = page.findViewById(R.id.mainlock_recyclerview);
        // position is a laid-out child index, so it only reaches rows that fit the fixed height.
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_managepassword_password)).getText().toString();
    }

    @Test
    public void thePasswordsSentShowAndOneDeletedIsGone() throws Exception {
        row.findViewById(R.id.item_lock_layout_send_password).performClick();
        SendPassword send = Robolectric.buildActivity(SendPassword.class, startedScreen(SendPassword.class)).setup().get();
        // Each tap issues one password; waiting until the count reaches 1, then 2, keeps the
        // second tap from starting while the first is still pending.
        for (int sent = 1; sent <= 2; sent++) {
            // The lambda needs an effectively final copy of the loop counter.
            final int done = sent;
            send.findViewById(R.id.sendpassword_creatpassword).performClick();
            waitFor(() -> KjxLocks.PASSWORDS.size() == done);
        }

        MainLock page = lockPage(2);
        String first = KjxLocks.PASSWORDS.get(0).getString("keyboardPwd");
        String second = KjxLocks.PASSWORDS.get(1).getString("keyboardPwd");
        // Rows follow the order the passwords were issued.
        assertEquals(first, password(page, 0));
        assertEquals(second, password(page, 1));
        RecyclerView list = page.findViewById(R.id.mainlock_recyclerview);
        // Tapping a row asks for confirmation, and the positive button deletes that password.
        list.getChildAt(0).findViewById(R.id.item_managepassword_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> KjxLocks.PASSWORDS.size() == 1);

        // The page is opened again and must list only the password not deleted.
        assertEquals(second, password(lockPage(1), 0));
    }

    @Test
    public void aRenameShowsOnTheRow() throws Exception {
        MainLock page = lockPage(0);
        ((EditText) page.findViewById(R.id.mainlock_et_name)).setText("前门");
        page.findViewById(R.id.mainlock_tv_rename).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The row is built again from a new home screen so the name is read as it now loads.
        View reopened = lockRow(homeScene(1));
        assertEquals("前门", ((TextView) reopened.findViewById(R.id.tv_equipment_name)).getText().toString());
    }
}
