/*
 * Sets up the application by registering lifecycle callbacks and then initializing OkGo through
 * OkGoUtils. The callbacks store the most recently resumed activity in ActivityManagerUtils. They
 * also count started activities to tell when the app leaves and returns to the foreground, and
 * they log how long it was away.
 */
package com.ixlerix.eid.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalvara.edun.common.app.BaseJXApplication;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.utils.ActivityManagerUtils;
import com.ixlerix.eid.utils.okgo.OkGoUtils;

public class MyApplication extends BaseJXApplication {
    /**
     * 程序进入后台的开始时间
     */
    public long leaveStartTime=0;
    public long leaveEndTime=0;
    public static boolean isGone=false;
    @Override
    public void onCreate() {
        super.onCreate();
        getCurrentActivity();
        OkGoUtils.initOkgo();

    }

    /**
     * Number of activities started but not yet stopped; it is changed only inside the lifecycle
     * callbacks below.
     */
    private int activityCount;

    /**
     * 注册生命周期回调，记录当前显示的Activity及前后台切换时间
     */
    private void getCurrentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManagerUtils.setCurrentActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count going from 0 to 1 marks a return to the foreground. On the very first
                // start leaveStartTime is still 0, so the logged seconds equal the current epoch
                // time rather than a time spent away.
                if (++activityCount == 1) {
                    leaveEndTime=System.currentTimeMillis();
                    long time=leaveEndTime-leaveStartTime;
                    Logger.d(leaveStartTime+"");
                    Logger.d(leaveEndTime+"");
                    Logger.d((time/1000)+"");
                    //切换至前台
                }
            }
            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching zero means no activity is started any more, so this time stamp opens
                // the next away interval.
                if(--activityCount==0){
                    //切换到后台
                    leaveStartTime=System.currentTimeMillis();
                }
            }
        });
    }
}
