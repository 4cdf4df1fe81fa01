/*
 * register hooks the application's lifecycle callbacks, which fill and empty a static list that
 * isActivityExist scans. Until register is called, the list stays empty and every check answers
 * false.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity：应用启动时 register 一次，之后每个 Activity 创建时加入、销毁时移除。
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added on creation and leave only on destruction, so a finishing
                // activity that is not yet destroyed still counts.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove drops the matching entry, so the list holds only activities that have not
                // been destroyed.
                activities.remove(activity);
            }
        });
    }

    /**
     * 该类的 Activity 是否还有一个存活
     */
    public static boolean isActivityExist(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The comparison is on the exact class, so an instance of a subclass of cls does not
            // match.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }
}
