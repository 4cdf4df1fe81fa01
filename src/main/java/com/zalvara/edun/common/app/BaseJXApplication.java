/*
 * Application base class whose onCreate runs the shared set-up before any subclass code.
 */
package com.zalvara.edun.common.app;

import android.app.Application;

import com.ixlerix.clientapp.module.jiexinapi.api.utils.ActivityCollector;
import com.zalvara.edun.utils.Utils;

/**
 * Base Application of the app and its modules: makes the Application reachable through
 * Utils.getApp() before anything else starts, and lets ActivityCollector follow the live activities.
 */
public class BaseJXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before ActivityCollector.register. Subclasses that call super.onCreate first can
        // use Utils.getApp() from then on.
        Utils.init(this);
        ActivityCollector.register(this);
    }
}
