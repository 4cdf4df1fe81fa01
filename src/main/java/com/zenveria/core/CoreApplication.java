/*
 * Keeps a static reference to the running Application, set in onCreate, and sets up SimpleLog for
 * logcat only. getInstance returns null until onCreate has run.
 */
package com.zenveria.core;

import android.app.Application;
import android.text.TextUtils;

import com.zenveria.core.utils.CoreConst;
import com.zenveria.core.utils.SimpleLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CoreApplication extends Application {
    private static CoreApplication mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        initLog();
    }

    public static CoreApplication getInstance() {
        return mInstance;
    }

    private void initLog() {
        // The yyyy-MM-dd text is appended straight onto LOG_PATH with no separator.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        SimpleLog.init(TextUtils.concat(CoreConst.LOG_PATH, today).toString());
        SimpleLog.enableLogcat(true);
        SimpleLog.enableFile(false);
    }
}
