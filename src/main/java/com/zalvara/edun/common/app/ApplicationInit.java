/*
 * Singleton of start-up switches that an Application calls while starting, each method taking the
 * flag that decides its feature. ARouterInit reads the Application through Utils.getApp(), so
 * Utils.init must have run before it, as BaseJXApplication.onCreate does.
 */
package com.zalvara.edun.common.app;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.utils.Utils;

/**
 * The start-up switches of the Application, each on or off: strict mode, the leak and block
 * watchers, ARouter's debug mode, the test server addresses and the logger.
 */
public class ApplicationInit {

    private static final String TAG = "ApplicationInit";
    private static final ApplicationInit INSTANCE = new ApplicationInit();

    public static ApplicationInit getApp() {
        return INSTANCE;
    }

    private Application app() {
        return Utils.getApp();
    }

    public void strictMode(boolean enable) {
        if (enable) {
            // penaltyLog only logs violations and the process keeps running. With enable false,
            // the policies are left as they were.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
        }
    }

    /** This build carries no leak watcher; turning it on is only logged. */
    public void initLeakCanary(boolean enable) {
        if (enable) {
            Log.w(TAG, "LeakCanary is not part of this build");
        }
    }

    /** This build carries no block watcher; turning it on is only logged. */
    public void initBlockCanary(boolean enable) {
        if (enable) {
            Log.w(TAG, "BlockCanary is not part of this build");
        }
    }

    public void ARouterInit(boolean debug) {
        if (debug) {
            // ARouter's log and debug switches take effect only when set before ARouter.init; init
            // itself runs in both modes.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(app());
    }

    public void urlDebugMode(boolean debug) {
        // false selects the release mode.
        Url.HttpDebugMode.setHttpDebugMode(debug ? Url.HttpDebugMode.HTTP_MODE_DEBUG : Url.HttpDebugMode.HTTP_MODE_RELEASE);
    }

    public void logger(final boolean debug) {
        // The flag is captured when the adapter is made. isLoggable returns it for every priority
        // and tag, so either all Logger output is printed or none.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return debug;
            }
        });
    }
}
