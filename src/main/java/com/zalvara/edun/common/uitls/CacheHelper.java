/*
 * Two lazily created stores over SharedPreferences files, each a single instance. The
 * user-sensitive store also keeps, under USER_ID_KEY, the account its entries belong to.
 * checkUserId compares that account with the one signed in now and wipes the file when they
 * differ. Reads return "" for missing keys, and writes are applied in the background.
 */
package com.zalvara.edun.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import base1.User;

import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.zalvara.edun.utils.Utils;

/**
 * JSON strings kept on disk under a key. Two stores: the common one, and a user-sensitive one that
 * belongs to the account signed in when it was written; checkUserId drops the latter's entries as
 * soon as another account (or none) is signed in.
 */
public class CacheHelper {

    /**
     * Stored in the same file as the cached entries, so no cache key may use this name.
     */
    private static final String USER_ID_KEY = "cache_user_id";

    private static CacheHelper sUserSensitiveCache;
    private static CacheHelper sCommonCache;

    private final SharedPreferences mSp;
    private final boolean mUserSensitive;

    private CacheHelper(String name, boolean userSensitive) {
        mSp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        mUserSensitive = userSensitive;
    }

    /**
     * synchronized so that threads asking at the same time get the same instance.
     */
    public static synchronized CacheHelper getUserSensitiveCache() {
        if (sUserSensitiveCache == null) {
            sUserSensitiveCache = new CacheHelper("edunUserCache", true);
        }
        return sUserSensitiveCache;
    }

    public static synchronized CacheHelper getCommonCache() {
        if (sCommonCache == null) {
            sCommonCache = new CacheHelper("edunCommonCache", false);
        }
        return sCommonCache;
    }

    /**
     * For the user-sensitive store: true when the signed-in account is not the one the stored
     * entries belong to. Those entries are then removed and the current account recorded, so a
     * second call returns false. The common store always returns false.
     */
    public synchronized boolean checkUserId() {
        if (!mUserSensitive) {
            return false;
        }
        // Example: a fresh store holds "" and account 42 is signed in. The values differ, so the
        // file is cleared, "42" is recorded and true is returned; the next call returns false.
        // Signing out makes current "", which differs again and clears the file.
        String current = currentUserId();
        String stored = mSp.getString(USER_ID_KEY, "");
        if (TextUtils.equals(current, stored)) {
            return false;
        }
        // clear drops every entry, and the same edit writes the owner back. commit writes
        // synchronously, unlike put's apply.
        mSp.edit().clear().putString(USER_ID_KEY, current).commit();
        return true;
    }

    /**
     * The stored string, or "" when there is none.
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        mSp.edit().putString(key, value).apply();
    }

    private static String currentUserId() {
        User.AccountBean account = UserData.getAccount();
        // With no account the id is "", the same value a store with no recorded owner reads.
        return account == null ? "" : String.valueOf(account.getAccountId());
    }
}
