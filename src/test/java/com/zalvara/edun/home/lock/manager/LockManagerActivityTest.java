/*
 * Tests what the gateway lock row on the main screen's IoT tab opens, which depends on the
 * logged-in user's standing on the lock. homeLock seeds the local server with a home and a lock
 * owned by the first account. Each test then adds grants or membership and logs in before building
 * MainActivity, whose row iotRow finds. The owner is led to LockManagerActivity, built from the
 * recorded intent, while a member without rights gets a hint dialog leading to the identity check.
 */
package com.zalvara.edun.home.lock.manager;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.Scenes;
import localserver.YskLocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway lock's row on the IoT tab: its authority check, then the lock manager. */
public class LockManagerActivityTest extends AppHarness {

    /**
     * A second account's phone, used as the granted user in one test and as the member who logs in
     * in the other.
     */
    private static final String USER = "13900000001";

    /** The first account's home with a gateway lock in it. */
    private static JSONObject homeLock() {
        JSONObject owner = Accounts.byPhone(Accounts.FIRST_PHONE);
        JSONObject home = Scenes.addScene(owner, Scenes.HOME, "我的家");
        // The lock is placed in the new home through its sceneId.
        return YskLocks.addLock(owner, "1234567801", "12345678", home.getIntValue("sceneId"));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnersRowOpensTheLockManagerWithItsAccountsAndIdCards() throws Exception {
        JSONObject lock = homeLock();
        // An account grant at level 2 is shown below as 管理员, and the ID-card grant at level 3 as
        // 普通用户.
        YskLocks.grant(lock, USER, 2);
        YskLocks.grantCard(lock, "李四", "330102199001011234", 3);
        logIn();

        iotRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_lock_manager).performClick();
        LockManagerActivity manager = Robolectric.buildActivity(LockManagerActivity.class, startedScreen(LockManagerActivity.class)).setup().get();
        LinearLayout accounts = manager.findViewById(R.id.ll_auth_accounts);
        LinearLayout cards = manager.findViewById(R.id.ll_auth_id_cards);
        // Both lists fill from requests, so the test waits until each has one child.
        waitFor(() -> accounts.getChildCount() == 1 && cards.getChildCount() == 1);

        assertEquals(USER, text(accounts.getChildAt(0), R.id.tv_auth_detail));
        assertEquals("管理员", text(accounts.getChildAt(0), R.id.tv_auth_role));
        assertEquals("李四 330102199001011234 普通用户", text(cards.getChildAt(0), R.id.tv_auth_name) + " "
                + text(cards.getChildAt(0), R.id.tv_auth_detail) + " " + text(cards.getChildAt(0), R.id.tv_auth_role));
        // the owner has every page of the lock; the first one manages the authorisations
        RecyclerView units = manager.findViewById(R.id.rv_lock_manager_units);
        // An AT_MOST height lets the grid take its content's height, up to the screen's.
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        units.layout(0, 0, 1080, 1920);
        // Five unit pages for the owner.
        assertEquals(5, units.getAdapter().getItemCount());
        units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_unit).performClick();
        // The unit click starts its page right away, so the record is read without waiting.
        Intent page = shadowOf(manager).getNextStartedActivity();
        assertEquals("impowerManage", page.getStringExtra("viewid"));
        // The url carries a session id, whose value is not checked.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("home/lock/dist/impower-manage.html?sessionId="));
    }

    @Test
    public void aUserWithoutAuthorityIsSentToTheIdentityCheck() throws Exception {
        // Membership of the lock with no grant.
        YskLocks.member(homeLock(), USER);
        logInAs(USER);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        iotRow(main, R.id.tv_lock_manager).performClick();
        // no right on the lock and no checked identity: the hint leads to the identity check
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("DialogFragment4") != null);
        View hint = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogFragment4")).getView();
        assertEquals("请先完成身份认证，认证后可获取开锁权限", text(hint, R.id.tv_content));
        hint.findViewById(R.id.tv_action).performClick();

        Intent check = startedScreen(IdeGatStep1Activity.class);
        // The identity check is opened with the account source and asked to upload the ID card
        // details.
        assertEquals("accountType", check.getStringExtra("source"));
        assertTrue(check.getBooleanExtra("isUploadIdCardInfo", false));
    }
}
