package com.ixlerix.clientapp;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
