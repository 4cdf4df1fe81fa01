/*
 * Checks that two unlocks from a home-scene lock row leave two records on the history screen. The
 * lock placed by the helper is set locked again before each tap on the row's lock image, and each
 * tap must add one record before the next begins. The history screen is then opened from the row's
 * record entry.
 */
package business.usual.iotlock.openlockhistory.view;

import android.bluetooth.BluetoothAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ttlock.bl.sdk.api.TTLockAPI;

import org.junit.Test;
import org.robolectric.Robolectric;

import base1.Config;
import localserver.Accounts;
import localserver.KjxLocks;
import localserver.Scenes;

import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.MAC;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.addLock;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.homeScene;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.lockRow;
import static business.iothome.home.view.VH.IntelligentKjxLockVHTest.placeLock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OpenLockHistoryTest extends AppHarness {

    @Test
    public void twoUnlocksShowAsTwoRecords() throws Exception {
        // The static key cache and the lock API's known locks are emptied so locks from an earlier
        // test are not seen.
        Config.list_keys.clear();
        TTLockAPI.removeAllLocks();
        // Bluetooth is switched on in the shadow adapter before any unlock is tried.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        TTLockAPI.Lock lock = placeLock(MAC);
        int lockId = addLock(account, Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId"), lock, "大门锁");
        View row = lockRow(homeScene(1));
        for (int unlocks = 1; unlocks <= 2; unlocks++) {
            final int done = unlocks;
            // The lock is set locked before every tap so each tap is a fresh unlock.
            lock.locked = true;
            row.findViewById(R.id.image_lock).performClick();
            // Waits for both the new record and the lock image being clickable again, so the next
            // tap is not sent while the first is still running.
            waitFor(() -> KjxLocks.records(lockId).size() == done && row.findViewById(R.id.image_lock).isClickable());
        }

        row.findViewById(R.id.item_lock_layout_recode).performClick();
        OpenLockHistory screen = Robolectric.buildActivity(OpenLockHistory.class, startedScreen(OpenLockHistory.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.openlockhistory_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The second record is an App unlock and its failure marker stays hidden.
        assertEquals("App开锁", ((TextView) list.getChildAt(1).findViewById(R.id.item_recode_style)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_recode_fail).getVisibility());
    }
}
