/*
 * Lazily created singleton that keeps one session ID string in the private "sessionSp"
 * SharedPreferences file.
 */
package com.zalvara.edun.common.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvara.edun.utils.Utils;

public class SessionUtils {

    private SharedPreferences sp;
    private static final String SESSION_ID = "session_id";
    private static SessionUtils mSessionUtils;

    /**
     * Builds the instance on first call; the constructor needs Utils.getApp to return the
     * application by then.
     */
    public static SessionUtils getInstanse(){
        if(mSessionUtils == null){
            mSessionUtils = new SessionUtils("sessionSp");
        }
        return mSessionUtils;
    }

    private SessionUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getSessionId(){
        // Returns "" when nothing has been stored.
        return sp.getString(SESSION_ID, "");
    }

    public void putSessionId(String sessionId){
        // apply writes to disk in the background, but getSessionId sees the new value at once.
        sp.edit().putString(SESSION_ID, sessionId).apply();
    }

}
