/*
 * Tests the main screen's mine tab, logged out and logged in, and its share and help links. Its
 * helpers are public and static so other tests can reuse them: openMineTab, tap, nextStarted, ask
 * and serverAccount. UserFragment.getInstance() is one shared fragment, so the static main
 * controller holds the only screen built around it. openMineTab and the @After method both tear
 * that screen down before anything new is built.
 */
package com.module.mine.fragment.Messagefragment.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import appdata.Urls;
import basicmodule.invitefriend.view.InviteFriend;
import basicmodule.jxhelp.view.JXHelp;
import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import basicmodule.userinfo.view.UserInfo;
import cn.sharesdk.framework.ShareSDK;
import localserver.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserFragmentTest extends AppHarness {

    /**
     * Static so that the static openMineTab can set it and closeMineTab can destroy whichever
     * screen the last open built.
     */
    private static ActivityController<MainActivity> main;

    /** The main screen on its mine tab; the tab's view. */
    public static View openMineTab() {
        // A throwaway instance only to call the instance method from a static context. It destroys
        // any earlier main screen first, so the shared fragment is not still attached to it.
        new UserFragmentTest().closeMineTab();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) main.get().findViewById(R.id.main_tabs)).check(R.id.main_tab_mine);
        // The shared fragment's view, taken after the tab switch has shown it.
        return UserFragment.getInstance().getView();
    }

    /**
     * A tap, a little after the one before: ButterKnife lets one tap through per frame and
     * JXButtonUtils one per 300 ms.
     */
    public static void tap(View view) throws InterruptedException {
        // 310 ms of real time clears the 300 ms limit between taps; idling the looper then lets
        // the previous frame finish.
        Thread.sleep(310);
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, which fails the
        // assertion instead of silently doing nothing.
        assertTrue(view.performClick());
    }

    /** The screen the app started last. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns. A second call gives the following
        // start, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A GET of the server's answer to an address, as JSON. */
    public static JSONObject ask(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            // The \A delimiter makes the whole body one token. An empty body has no token, and
            // next() throws NoSuchElementException. The stream is closed by the try block.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The logged-in account as the server keeps it. */
    public static JSONObject serverAccount() throws Exception {
        // Uses the session id held by UserData, so it reflects whichever account is logged in at
        // the time of the call.
        return ask(Urls.keepLogin + "?sessionId=" + UserData.getSessinId()).getJSONObject("account");
    }

    /** The mine tab is one shared fragment: it leaves with its screen. */
    @After
    public void closeMineTab() {
        // The null check makes the method a no-op when no screen is open. Setting it to null
        // afterwards keeps a second call from destroying the same screen twice.
        if (main != null) {
            // The lifecycle is run down in order so that the shared fragment is detached before
            // the next test builds its own screen.
            main.pause().stop().destroy();
            main = null;
        }
    }

    @Test
    public void loggedOutTheTabOffersLogInForEachPersonalLink() throws Exception {
        View tab = openMineTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_unlogin).getVisibility());

        // While logged out, each personal link must start the log-in screen instead of its own
        // screen.
        for (int link : new int[]{R.id.layout_user, R.id.layout_wallet, R.id.layout_invite, R.id.layout_setting}) {
            tap(tab.findViewById(link));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInTheTabShowsTheProfileAndOpensItsScreens() throws Exception {
        logIn();
        View tab = openMineTab();

        assertEquals(View.GONE, tab.findViewById(R.id.tv_unlogin).getVisibility());
        // Name and phone come from the logged-in account's profile.
        assertEquals("管家用户", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Accounts.FIRST_PHONE, ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString());

        tap(tab.findViewById(R.id.layout_user));
        assertEquals(UserInfo.class.getName(), nextStarted().getComponent().getClassName());
        tap(tab.findViewById(R.id.layout_invite));
        assertEquals(InviteFriend.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareSharesTheAppsPage() throws Exception {
        View tab = openMineTab();
        // Earlier shares are counted first, so the assertion reads the record this share added at
        // index before.
        int before = ShareSDK.getSharedRecords().size();

        tap(tab.findViewById(R.id.layout_share));
        // The share choice is the latest dialog, an AlertDialog with a list; item 0 is picked.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals(Urls.shareUrl, ShareSDK.getSharedRecords().get(before).get("url"));
    }

    @Test
    public void helpListsTheServersQuestionsAndOpensAnAnswer() throws Exception {
        tap(openMineTab().findViewById(R.id.layout_help));
        Intent help = nextStarted();
        assertEquals(JXHelp.class.getName(), help.getComponent().getClassName());

        JXHelp screen = Robolectric.buildActivity(JXHelp.class, help).setup().get();
        ListView questions = screen.findViewById(R.id.jxhelp_lv);
        // The questions are loaded from the server, so the test polls until both have arrived.
        waitFor(() -> questions.getAdapter().getCount() == 2);
        // A row built directly by the adapter with no convertView stands outside the list. Its
        // answer starts hidden, and tapping the question shows it.
        View row = questions.getAdapter().getView(0, null, questions);
        assertEquals("如何添加设备？", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_answer).isShown());
        row.findViewById(R.id.layout_question).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_answer).getVisibility());
    }
}
