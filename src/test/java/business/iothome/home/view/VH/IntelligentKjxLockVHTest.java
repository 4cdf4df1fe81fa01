/*
 * Robolectric tests drive the lock row of a home scene on the main screen, with the lock played by
 * TTLockAPI and the account, scene and lock data kept by the localserver helpers. Each test starts
 * from lockInRange, which clears the static key state, adds a fresh home and switches Bluetooth
 * on. placeLock and addLock then put a lock in range and register it on the server. homeScene logs
 * in, opens the IoT tab's scene page and returns once lockRow finds the row and Config.list_keys
 * holds the expected number of keys. The tests tap the row's lock icon and check the lock's state,
 * the server's records, the keys in DbService, and the toasts and dialogs.
 */
package business.iothome.home.view.VH;

import android.bluetooth.BluetoothAdapter;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ttlock.bl.sdk.api.TTLockAPI;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import base1.Config;
import base1.Key;
import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import business.usual.lockconfig.DbService;
import config.appconfig.ZalvaRaApplication;
import localserver.Accounts;
import localserver.KjxLocks;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Bluetooth lock row of the home scene: key sync, unlock. */
public class IntelligentKjxLockVHTest extends AppHarness {

    /**
     * The name placeLock gives depends on this address: substring(12) of this address is "22:33",
     * so the lock is named "S202_22:33".
     */
    public static final String MAC = "C1:5F:0A:11:22:33";
    /**
     * The same first-phone account is used by every test, as the owner of the home and of the keys
     * that are synced.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
    /**
     * Set in lockInRange before every test, so each test has a home of its own to add locks and
     * devices to.
     */
    private int homeId;

    /**
     * Runs before each test, and the order of steps matters: the statics are cleared before the
     * scene is added, so keys and locks left over from an earlier test cannot satisfy this test's
     * waits.
     */
    @Before
    public void lockInRange() {
        // what earlier tests of this process left in the app's statics and the lock stand-in
        Config.list_keys.clear();
        Config.key = null;
        ZalvaRaApplication.mKey = null;
        // Without this, a lock placed by an earlier test would still answer on its address and
        // could let an unlock go through.
        TTLockAPI.removeAllLocks();
        // getIntValue reads the sceneId from the server's reply.
        homeId = Scenes.addScene(account, Scenes.HOME, "我的家").getIntValue("sceneId");
        // Bluetooth has to be on for the unlock to start. withBluetoothOffNothingIsSent switches
        // it off again after the page has loaded.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** A new lock in range, with its administrator's data set. */
    public static TTLockAPI.Lock placeLock(String mac) {
        // For MAC the name is "S202_" + "22:33". The address must be at least 12 characters long
        // or substring throws.
        TTLockAPI.Lock lock = TTLockAPI.placeLock(mac, "S202_" + mac.substring(12));
        // adminPs and unlockKey both come from the address's hashCode, so two locks with different
        // addresses almost surely get different values, and a test can tell whose key was stored
        // by comparing unlockKey.
        lock.adminPs = "adm" + mac.hashCode();
        lock.unlockKey = "key" + mac.hashCode();
        lock.aesKeyStr = "0a4ae15e6f029f45";
        return lock;
    }

    /** The account, administrator of the lock, adds it to the home as the app would: its lockId. */
    public static int addLock(JSONObject account, int homeId, TTLockAPI.Lock lock, String name) {
        // With ordered set to true, the fastjson object keeps its keys in the order they are put.
        JSONObject lockJson = new JSONObject(true);
        lockJson.put("lockName", lock.device.getName());
        lockJson.put("lockMac", lock.device.getAddress());
        lockJson.put("lockKey", lock.unlockKey);
        // The key is registered with flag position "0". aKeyOlderThanTheLocksResetRemovesTheLock
        // sets the lock's lockFlagPos to 1 so that the two no longer match.
        lockJson.put("lockFlagPos", "0");
        lockJson.put("aesKeyStr", lock.aesKeyStr);
        lockJson.put("lockVersion", lock.lockVersion);
        lockJson.put("adminPwd", lock.adminPs);
        // theKeySyncStoresTheAccountsKeys reads this value back through getAdminKeyboardPwd of the
        // stored admin key.
        lockJson.put("noKeyPwd", "1234567");
        lockJson.put("deletePwd", "7654321");
        lockJson.put("specialValue", "90");
        // 28,800,000 ms is 8 hours. The sync test expects this same number back as a long from
        // getTimezoneRawOffset.
        lockJson.put("timezoneRawOffset", "28800000");
        // Returns the lockId from the server's reply. Tests use it to read the lock's records and
        // to send keys.
        return KjxLocks.addLock(account, homeId, name, lockJson).getIntValue("lockId");
    }

    /** Another account, the administrator of a lock it may share. */
    private static JSONObject neighbour() {
        // Only accountId is set. It differs from the test account, so a lock this owner adds
        // counts as someone else's until a key is sent for it.
        JSONObject neighbour = new JSONObject();
        neighbour.put("accountId", 99);
        return neighbour;
    }

    /** The home scene page of the IoT tab once its lock row and the key sync are in. */
    public static RecyclerView homeScene(int keys) throws Exception {
        // Logging in before the activity is built means MainActivity starts already logged in and
        // loads the scenes.
        logIn();
        return homeScene(Robolectric.buildActivity(MainActivity.class).setup().get(), keys);
    }

    /**
     * Takes an activity that is already set up, so a test can keep its controller and later pause
     * or destroy it.
     */
    private static RecyclerView homeScene(MainActivity main, int keys) throws Exception {
        // The IoT tab is taken to be the first fragment the main screen's fragment manager holds.
        InitialIOTFragment tab = (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> scenePage(tab) != null);
        // Clicking iot_rb_4 shows the scene page whose device list holds the lock row.
        tab.getView().findViewById(R.id.iot_rb_4).performClick();
        RecyclerView list = scenePage(tab).getView().findViewById(R.id.wrv_device_list);
        // keys is the number of keys the sync should leave in Config.list_keys: for example 2 with
        // an own key and a sent one, or 0 when the account holds none. Waiting on both conditions
        // stops a test from tapping before the sync is done.
        waitFor(() -> lockRow(list) != null && Config.list_keys.size() == keys);
        return list;
    }

    /**
     * Returns null until the tab has added its scene page under OVERALL_FRAGMENT.
     */
    private static Fragment scenePage(InitialIOTFragment tab) {
        return tab.getChildFragmentManager().findFragmentByTag(InitialIOTFragment.OVERALL_FRAGMENT);
    }

    public static View lockRow(RecyclerView list) {
        // A RecyclerView creates no child views until it is measured and laid out. Laying it out
        // at 1080×1920 creates the rows that fit, so a lock row below that height would not be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is recognised by the type of its view holder, not by its position. The
            // result is null if no IntelligentKjxLockVH row is laid out.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof IntelligentKjxLockVH) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theKeySyncStoresTheAccountsKeys() throws Exception {
        addLock(account, homeId, placeLock(MAC), "大门锁");
        // This lock belongs to the neighbour and is added under scene id 0, not to the test's
        // home.
        TTLockAPI.Lock theirs = placeLock("C1:5F:0A:44:55:66");
        int theirId = addLock(neighbour(), 0, theirs, "邻居的门");
        long start = System.currentTimeMillis();
        // Sends the test account a key that lasts one day: 86,400,000 ms after start.
        KjxLocks.sendKey(account, theirId, start, start + 86_400_000L);

        // Two keys are expected: the account's own admin key for MAC and the one just sent.
        homeScene(2);
        // the sync fills the list, then stores the keys
        waitFor(() -> DbService.getKeyByAccessTokenAndLockmac("", theirs.device.getAddress()) != null);

        // The keys are looked up with an empty access token and the lock's address.
        Key own = DbService.getKeyByAccessTokenAndLockmac("", MAC);
        assertTrue(own.isAdmin());
        assertEquals("1234567", own.getAdminKeyboardPwd());
        assertEquals(28_800_000L, own.getTimezoneRawOffset());
        Key sent = DbService.getKeyByAccessTokenAndLockmac("", theirs.device.getAddress());
        assertFalse(sent.isAdmin());
        assertEquals(theirs.unlockKey, sent.getUnlockKey());
        // A key that was sent carries an empty admin password, while the admin key carries the
        // lock's adminPs.
        assertEquals("", sent.getAdminPs());
        assertEquals(start + 86_400_000L, sent.getEndDate());
        // The account's own lock comes first in the synced list.
        assertEquals(MAC, Config.list_keys.get(0).getLockMac());
    }

    @Test
    public void theLockOpensWithTheStoredKey() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        int lockId = addLock(account, homeId, lock, "大门锁");
        View row = lockRow(homeScene(1));

        View icon = row.findViewById(R.id.image_lock);
        icon.performClick();
        // The icon is disabled as soon as it is tapped, so a second tap cannot start another
        // unlock until the first one ends.
        assertFalse(icon.isClickable());
        waitFor(() -> !lock.locked && icon.isClickable());

        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
        // After a successful unlock, Config.key holds the key that was used.
        assertEquals(MAC, Config.key.getLockMac());
        // the lock's log, read after the unlock, reaches the server
        waitFor(() -> KjxLocks.records(lockId).size() == 1);
        assertEquals(1, KjxLocks.records(lockId).getJSONObject(0).getIntValue("recordType"));
        // By this point the latest dialog the unlock showed has been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // still linked, the next tap sends the unlock at once
        lock.locked = true;
        icon.performClick();
        waitFor(() -> !lock.locked && KjxLocks.records(lockId).size() == 2);
    }

    @Test
    public void anUnlockWhoseScreenClosesBeforeTheResultEndsWithoutIt() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        int lockId = addLock(account, homeId, lock, "大门锁");
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        lockRow(homeScene(main.get(), 1)).findViewById(R.id.image_lock).performClick();
        // The screen is destroyed right after the tap, before the unlock can report back.
        main.pause().stop().destroy();

        // the unlock and its log still go through; their callbacks find no screen to report to
        waitFor(() -> !lock.locked && KjxLocks.records(lockId).size() == 1);
        // Running the main looper's pending callbacks after the destroy makes the test fail if
        // reporting to the closed screen throws.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnlockAfterTheLogInScreenClosedOverTheMainScreenSucceeds() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        int lockId = addLock(account, homeId, lock, "大门锁");
        // The main screen is set up and then paused, so the log-in screen runs on top of it, as
        // when the log-in screen is opened from the main one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.login_account)).setText(Accounts.FIRST_PHONE);
        ((EditText) login.get().findViewById(R.id.login_password)).setText(Accounts.FIRST_PASSWORD);
        login.get().findViewById(R.id.login_submit).performClick();
        // Submitting the form finishes the log-in screen once log-in succeeds. Only after that is
        // the main screen resumed and the log-in screen destroyed, in the order the system would
        // follow.
        waitFor(login.get()::isFinishing);
        main.resume();
        login.pause().stop().destroy();

        // The same steps as homeScene, run on the main screen that was resumed instead of a new
        // one.
        InitialIOTFragment tab = (InitialIOTFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> scenePage(tab) != null);
        tab.getView().findViewById(R.id.iot_rb_4).performClick();
        RecyclerView list = scenePage(tab).getView().findViewById(R.id.wrv_device_list);
        waitFor(() -> lockRow(list) != null && Config.list_keys.size() == 1);
        lockRow(list).findViewById(R.id.image_lock).performClick();

        waitFor(() -> KjxLocks.records(lockId).size() == 1);
        assertEquals("开锁成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAKeyTheUnlockFailsAfterFifteenSeconds() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        // a lock of the home that the account holds no key to
        Scenes.addDevice(account, KjxLocks.DEVICE_TYPE, "大门锁", MAC, homeId).put("lockMac", MAC);
        RecyclerView list = homeScene(0);
        View icon = lockRow(list).findViewById(R.id.image_lock);

        long tapped = System.currentTimeMillis();
        icon.performClick();
        // The poll allows 20 s, which is 5 s more than the 15 s the failure is expected to take.
        long end = tapped + 20_000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) && System.currentTimeMillis() < end) {
            // Each pass sleeps for real time and then runs the main looper, so delayed callbacks
            // posted by the unlock can fire.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        // The failure dialog must not appear sooner than 15 s after the tap.
        assertTrue(System.currentTimeMillis() - tapped >= 15_000);
        assertEquals("开锁失败，请确保门锁在蓝牙可连接范围", ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        assertTrue(lock.locked);
        // The icon stays disabled while the failure dialog is showing. It is only enabled again
        // after the positive button is pressed.
        assertFalse(icon.isClickable());
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(icon.isClickable());
    }

    @Test
    public void withBluetoothOffNothingIsSent() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        addLock(account, homeId, lock, "大门锁");
        View row = lockRow(homeScene(1));
        // Bluetooth is switched off only after the page and the key sync are in, so the sync
        // itself is not affected.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        row.findViewById(R.id.image_lock).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        // With Bluetooth off, the icon is enabled again at once and the lock is never contacted.
        assertTrue(row.findViewById(R.id.image_lock).isClickable());
        assertTrue(lock.locked);
    }

    @Test
    public void aKeyOlderThanTheLocksResetRemovesTheLock() throws Exception {
        TTLockAPI.Lock lock = placeLock(MAC);
        addLock(account, homeId, lock, "大门锁");
        // The lock's flag position is now 1, while the key stored by addLock has "0".
        lock.lockFlagPos = 1;
        View row = lockRow(homeScene(1));

        row.findViewById(R.id.image_lock).performClick();
        // After the tap, the device is gone from the server and Config.list_keys is empty.
        waitFor(() -> Scenes.DEVICES.isEmpty() && Config.list_keys.isEmpty());

        assertTrue(lock.locked);
        assertNull(DbService.getKeyByAccessTokenAndLockmac("", MAC));
        ShadowLooper.idleMainLooper();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Config.key is still set after the delete.
        assertNotNull(Config.key);
    }
}
