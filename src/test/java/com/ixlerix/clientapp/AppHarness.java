package com.ixlerix.clientapp;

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
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import basicmodule.login.view.LoginActivity;
import localserver.Accounts;
import localserver.LocalServer;
import localserver.Store;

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
        bus.setAccessible(true);
        bus.set(null, null);
        ARouter.getInstance().destroy();
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** Logs in with the server's first account through the log in screen, as a user does. */
    public static void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(Accounts.FIRST_PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText(Accounts.FIRST_PASSWORD);
        login.findViewById(R.id.login_submit).performClick();
        waitFor(login::isFinishing);
    }

    /** Runs the main looper until the condition holds: the app's requests answer on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
