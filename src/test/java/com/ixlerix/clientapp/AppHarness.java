/*
 * Gives every test the same starting point and a few shared helpers. The helpers logIn,
 * startedScreen and iotRow are all built on waitFor, which polls a condition while running the
 * main looper, so answers that the app's worker threads post back get delivered. Order matters in
 * freshRouter, which drains the looper before it clears the statics that would otherwise carry one
 * test's state into the next.
 */
package com.ixlerix.clientapp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.impl.DBApiImpl;
import com.ixlerix.clientapp.module.jiexinapi.api.db.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import localserver.Accounts;
import localserver.LocalServer;
import localserver.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backends' stand-in runs on loopback before the Application starts
 * (so Urls.init and the Retrofit holders pick it up through the server setting), every test begins
 * with the server's first data, and ARouter, which keeps its state in statics, starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    @BeforeClass
    public static void startServer() {
        LocalServer.start();
    }

    @Before
    public void resetServer() {
        // Puts the server's data back to its first state, so each test sees only what it seeds
        // itself.
        Store.reset();
    }

    @After
    public void freshRouter() throws Exception {
        // runs what the app left on the main looper, e.g. ButterKnife's re-enabling of clicks (a
        // static guard that would otherwise swallow the next test's clicks)
        ShadowLooper.idleMainLooper();
        // the app's xUtils table outlives the test (its manager is kept in a static map): empty
        // it, so that the next test doesn't find this test's log in
        ((DBApiImpl) DBApiManager.getDBApi()).getDbManager().dropTable(TableModel.class);
        // the RxBus keeps every registered subscriber in a static: a fresh bus, so that the rows of
        // this test's screens don't answer the next test's events
        Field bus = RxBus.class.getDeclaredField("sBus");
        // Reflection is needed because the field is private.
        bus.setAccessible(true);
        bus.set(null, null);
        ARouter.getInstance().destroy();
        // ARouter keeps its loaded route tables in Warehouse's statics; its clear method is
        // invoked reflectively after destroy.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** Logs in with the server's first account through the log in screen, as a user does. */
    public static void logIn() throws Exception {
        logInAs(Accounts.FIRST_PHONE);
    }

    /** Logs in with that account (its password is the first account's) through the log in screen. */
    public static void logInAs(String phone) throws Exception {
        // setup() runs create, start and resume, so the screen's fields exist before they are
        // filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(Accounts.FIRST_PASSWORD);
        login.findViewById(R.id.login_submit).performClick();
        // Success is judged only by the screen finishing; if it never does, waitFor fails after 10
        // seconds.
        waitFor(login::isFinishing);
    }

    /** The view of the main screen's IoT tab, in the first row of its device list that has one, once it shows. */
    public static View iotRow(MainActivity main, int viewId) throws Exception {
        // The IoT tab is taken as the first fragment of the main screen. Its list lives in a child
        // fragment found by tag, which may not exist yet, so the whole lookup is retried.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        View[] found = new View[1];
        waitFor(() -> {
            Fragment page = tab.getChildFragmentManager().findFragmentByTag(InitialIOTFragment.OVERALL_FRAGMENT);
            RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.wrv_device_list);
            if (list == null) {
                return false;
            }
            // The list is measured and laid out at 1080x1920 on each try, so rows bound since the
            // last try are attached as children before the search.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Stops at the first row that holds the view; found is an array so that the lambda can
            // write to it.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                found[0] = list.getChildAt(i).findViewById(viewId);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the app starts that is of that class (others started before it are passed over). */
    public static Intent startedScreen(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each intent read here is taken off the recorded queue, so screens of other classes
            // started before the wanted one are dropped for good, and a later call won't see them.
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // An intent with no component, that is an implicit one, never matches.
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A condition still false ten seconds from now fails the test with an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Sleeps 20 ms so worker threads can answer, then runs what they posted to the main
            // looper before the next check.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
