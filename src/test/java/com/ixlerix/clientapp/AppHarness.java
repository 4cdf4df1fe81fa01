package com.ixlerix.clientapp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.DbManager;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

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

    /** ButterKnife lets one click through per frame; a test's last click may have left it shut. */
    @Before
    public void openClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** xUtils keeps the first app and its open database in statics: each test starts with it empty. */
    @After
    public void emptyLocalDb() throws Exception {
        DbManager db = DBApiManager.getDBApi().getDbManager();
        db.dropDb();
        db.close();
    }

    @After
    public void freshRouter() throws Exception {
        ARouter.getInstance().destroy();
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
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
