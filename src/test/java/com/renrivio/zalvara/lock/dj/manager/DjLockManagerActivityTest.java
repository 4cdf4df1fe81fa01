/*
 * Runs the DJ lock manager screen end to end against the local server. A helper first has the
 * owner register a gateway and a lock over the DJ websocket and returns the lock's home row. The
 * screen is then opened from the IoT tab row, and its function tiles are tapped. Dialogs are found
 * as fragments by tag and waited on, passwords are typed and confirmed, and results are read from
 * the latest toast or the next started activity. The socket opened by the login provider is shared
 * across steps and is stopped after each test.
 */
package com.renrivio.zalvara.lock.dj.manager;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.renrivio.zalvara.lock.dj.dialog.UnLockPasswordDialog;
import com.renrivio.zalvara.lock.dj.user.UserManagerActivity;
import com.zalvara.edun.lockdj.core.ws.client.LockDjWsProxy;
import com.zalvara.edun.lockdj.repository.http.HttpEquipmentRepository;
import com.zalvara.edun.lockdj.ws.req.gateway.AddGateWayRequest;
import com.zalvara.edun.lockdj.ws.req.lock.DjAddLockRequest;
import com.zalvara.edun.lockdj.ws.resp.gateway.AddGateWayResp;
import com.zalvara.edun.lockdj.ws.resp.lock.AddDjLockResp;
import com.zalvara.edun.protocol.IDjLoginProvider;
import com.zalvara.edun.utils.EncryptUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import basicmodule.mainui.view.MainActivity;
import io.reactivex.Flowable;
import localserver.Accounts;
import localserver.DjLocks;
import localserver.DjSocket;
import localserver.Store;
import localserver.YskLocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DjLockManagerActivityTest extends AppHarness {

    private static final String OWNER = Accounts.FIRST_PHONE;
    /**
     * The same serial and gateway codes are used to register the devices, to find the home row,
     * and to check the history URL.
     */
    private static final String SERIAL = "DJL0001";
    private static final String GATEWAY = "DJG0001";
    // tiles in the presenter's order
    private static final int REMOTE_UNLOCK = 0;
    private static final int GENERATE_PASSWORD = 1;
    private static final int LOCK_HISTORY = 2;
    private static final int USERS = 3;

    @After
    public void closeSocket() {
        // Stopping the provider's socket keeps a connection from one test from making isOnline
        // true at the start of the next.
        provider().stopConnect();
    }

    private static IDjLoginProvider provider() {
        return (IDjLoginProvider) ARouter.getInstance().build("/apiDj/dj/lock/provider/login").navigation();
    }

    /** Logs in to the app and opens the DJ websocket, which logs in on its own. */
    private static void logInOnline(String phone) throws Exception {
        logInAs(phone);
        // checkConnect opens the socket, and the login then happens without further calls, so the
        // test polls the server until the phone shows online.
        provider().checkConnect();
        waitFor(() -> DjSocket.isOnline(phone));
    }

    /**
     * Returns the first value a Flowable emits. The subscription has no error handler, so a failed
     * call never fills the list.
     */
    private static <T> T answer(Flowable<T> call) throws Exception {
        List<T> answers = new ArrayList<>();
        // Only the first answer is returned; any later emission still lands in the list but is
        // ignored.
        call.subscribe(answers::add);
        waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /** The owner adds gateway and lock to the DJ cloud (frames 1011, 1021) and the lock to a home. */
    private static JSONObject ownersLock(String remotePassword) throws Exception {
        logInOnline(OWNER);
        // The gateway answer carries the gateway user id that the lock request needs, so the two
        // requests must run in this order.
        AddGateWayResp gateway = answer(LockDjWsProxy.equipment().addGateWay(new AddGateWayRequest().gateWayCode(GATEWAY).account(OWNER),
                null, new TypeReference<AddGateWayResp>() { }.getType()));
        AddDjLockResp lock = answer(LockDjWsProxy.equipment().addLock(new DjAddLockRequest().gateWayUserId(gateway.mGatewayUserId)
                .deviceCode(SERIAL).account(OWNER), null, new TypeReference<AddDjLockResp>() { }.getType()));
        // With null, the lock is left with no remote password, so the first unlock tap shows the
        // dialog that sets one. Otherwise the password is stored through the HTTP device edit as a
        // lower-case MD5 hex string.
        if (remotePassword != null) {
            answer(HttpEquipmentRepository.getInstance().editDevice(gateway.mGatewayUserId, lock.mDeviceStatusId,
                    EncryptUtils.encryptMD5ToLowerCaseString(remotePassword), "", null));
        }
        // The returned home row is what the shared-account test passes to the grant.
        return DjLocks.homeLock(OWNER, SERIAL, GATEWAY);
    }

    /** The DJ lock row of the IoT tab: its unlock button checks the login, then opens the manager with the row's extras. */
    private static DjLockManagerActivity openManager(String phone) throws Exception {
        // Each call builds a fresh MainActivity. Clicking the row's unlock icon records the
        // manager's start, and its Intent is then taken back.
        iotRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.iv_unlock).performClick();
        Intent intent = startedScreen(DjLockManagerActivity.class);
        waitFor(() -> DjSocket.isOnline(phone));
        DjLockManagerActivity manager = Robolectric.buildActivity(DjLockManagerActivity.class, intent).setup().get();
        // The screen counts as ready only when the lock query has returned and the presenter's
        // role is no longer -1.
        waitFor(() -> manager.mQueryLockModel != null && manager.mDjLockManagerPresenter.getRole() != -1);
        return manager;
    }

    private static void tap(DjLockManagerActivity manager, int tile) {
        RecyclerView tiles = (RecyclerView) manager.findViewById(R.id.rv_lock_functions);
        // findViewHolderForAdapterPosition gives null for a tile that is not laid out, which would
        // throw here.
        View icon = tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.iv_icon);
        // The tile icon is driven by a down-then-up touch pair at the origin, not by performClick.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static View shown(DjLockManagerActivity manager, String tag) {
        Fragment dialog = manager.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is found by tag but not yet added counts as not shown, so await keeps
        // polling until its view exists.
        return dialog == null || !dialog.isAdded() ? null : dialog.getView();
    }

    private static View await(DjLockManagerActivity manager, String tag) throws Exception {
        waitFor(() -> shown(manager, tag) != null);
        return shown(manager, tag);
    }

    private static void enter(View dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_hint_1)).setText(password);
        dialog.findViewById(R.id.tv_affirm).performClick();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null before any toast is shown, so the polling checks can compare with a
        // constant's equals.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void theOwnerSetsTheRemotePasswordAndTheRightOneOpensTheLock() throws Exception {
        ownersLock(null);
        DjLockManagerActivity manager = openManager(OWNER);

        tap(manager, REMOTE_UNLOCK);
        // the lock has no remote password yet: the dialog that sets it on the DJ platform
        enter(await(manager, UnLockPasswordDialog.TAG), "abc123");
        // The password is set asynchronously, so the test polls the toast text instead of checking
        // it once.
        waitFor(() -> "设置成功".equals(toast()));

        tap(manager, REMOTE_UNLOCK);
        View unlock = await(manager, "RemoteUnlockDialog");
        // For the owner the modify-password link is visible. The shared-account test checks that
        // it is gone for a non-owner.
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.tv_modify_password).getVisibility());
        enter(unlock, "abc123");
        waitFor(() -> "开锁成功".equals(toast()));
    }

    @Test
    public void aWrongPasswordShowsTheLocksRefusal() throws Exception {
        ownersLock("abc123");
        DjLockManagerActivity manager = openManager(OWNER);
        tap(manager, REMOTE_UNLOCK);
        View unlock = await(manager, "RemoteUnlockDialog");

        // "12" has two characters, below the six-to-sixteen limit, so the format message comes
        // back. "abc999" passes the format check but differs from the stored password.
        enter(unlock, "12");
        waitFor(() -> "密码为6-16位数字或字母".equals(toast()));
        enter(unlock, "abc999");
        waitFor(() -> "远程开锁密码错误".equals(toast()));
    }

    @Test
    public void theOwnersTilesSetTheSystemSecretAndListTheLocksUsers() throws Exception {
        ownersLock(null);
        // Enrols one user on the lock with a name and a method, so the user list should show that
        // row at position 0.
        DjLocks.enrol(SERIAL, "张三", "指纹");
        DjLockManagerActivity manager = openManager(OWNER);
        assertTrue(manager.mDjLockManagerPresenter.isRoleOwner());

        tap(manager, GENERATE_PASSWORD);
        // no system secret yet: the owner scans or types it
        await(manager, "SystemSecretChooserDialog").findViewById(R.id.ll_write).performClick();
        // The secret dialog opens with the serial already in the first field; the second field
        // takes the secret that is typed.
        View secret = await(manager, "SystemSecretDialog");
        assertEquals(SERIAL, ((EditText) secret.findViewById(R.id.et_hint_1)).getText().toString());
        ((EditText) secret.findViewById(R.id.et_hint_2)).setText("20190808");
        secret.findViewById(R.id.tv_affirm).performClick();
        waitFor(() -> "设置成功".equals(toast()));

        tap(manager, LOCK_HISTORY);
        // The history tile starts a web page. Its URL carries a session id and ends with the
        // gateway and serial used at registration.
        String history = shadowOf(manager).getNextStartedActivity().getStringExtra("url");
        assertTrue(history, history.contains("unlock-record.html?sessionId=") && history.endsWith("&lockGateway=" + GATEWAY + "&deviceCode=" + SERIAL));

        tap(manager, USERS);
        // The users tile starts its activity only after an asynchronous step, so the test peeks
        // until a start is recorded before taking it.
        waitFor(() -> shadowOf(manager).peekNextStartedActivity() != null);
        Intent users = shadowOf(manager).getNextStartedActivity();
        assertTrue(users.getBooleanExtra("isOwner", false));
        UserManagerActivity list = Robolectric.buildActivity(UserManagerActivity.class, users).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_users);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("张三", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void anAccountTheOwnerLetInUnlocksWithoutThePasswordChange() throws Exception {
        JSONObject row = ownersLock("abc123");
        // The owner's socket is stopped before the second account logs in and opens its own. The
        // grant passes 3 as it stands.
        provider().stopConnect();
        YskLocks.grant(row, "13900000001", 3);
        logInAs("13900000001");
        DjLockManagerActivity manager = openManager("13900000001");
        assertFalse(manager.mDjLockManagerPresenter.isRoleOwner());

        tap(manager, REMOTE_UNLOCK);
        View unlock = await(manager, "RemoteUnlockDialog");
        assertEquals(View.GONE, unlock.findViewById(R.id.tv_modify_password).getVisibility());
        enter(unlock, "abc123");
        waitFor(() -> "开锁成功".equals(toast()));

        tap(manager, USERS);
        waitFor(() -> shadowOf(manager).peekNextStartedActivity() != null);
        // The default of true makes this fail if the extra is missing, so the extra must be
        // present and false.
        assertFalse(shadowOf(manager).getNextStartedActivity().getBooleanExtra("isOwner", true));
    }

    @Test
    public void aDroppedSocketLogsInAgain() throws Exception {
        logInOnline(OWNER);
        // dropAll closes the sockets on the server side. The client reopens after a delay, so each
        // poll advances the main looper by one second to run the delayed reopen.
        DjSocket.dropAll();
        assertFalse(DjSocket.isOnline(OWNER));
        // the socket is opened again after a delay and logs in on opening
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return DjSocket.isOnline(OWNER);
        });
    }

    @Test
    public void aRequestLeftWithoutAReplyEndsInAnError() throws Exception {
        logInOnline(OWNER);
        List<Throwable> errors = new ArrayList<>();
        // each subscription sends the request again
        Flowable<AddGateWayResp> addGateway = LockDjWsProxy.equipment().addGateWay(new AddGateWayRequest().gateWayCode(GATEWAY).account(OWNER),
                null, new TypeReference<AddGateWayResp>() { }.getType());
        // the stand-in answers no frame while the store is held: the connection stops first
        synchronized (Store.class) {
            // The request is left waiting while the monitor is held, and stopConnect runs during
            // that wait. Stopping the connection is what ends the pending request with exactly one
            // error.
            addGateway.subscribe(reply -> { }, errors::add);
            provider().stopConnect();
        }
        waitFor(() -> errors.size() == 1);

        // and a request made while stopped is not sent
        addGateway.subscribe(reply -> { }, errors::add);
        // A second subscription after the stop fails without any reply, which brings the count to
        // two.
        waitFor(() -> errors.size() == 2);
    }
}
