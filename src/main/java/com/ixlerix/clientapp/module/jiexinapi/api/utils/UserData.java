/*
 * Holds session and first-run state, read from and saved to records through
 * DBApiManager.getDBApi(). The one exception is the push-ID upload flag, which lives only in
 * memory for the life of the process.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import base1.AppuseInfo;
import base1.IsLoginDB;
import base1.User;

import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;

public class UserData {

    private static boolean isUploadRegisterID = false;               //注册是否已经上传pushID


    private static String SessionId; // 登录后的SessionId

    /**
     * 获取登录状态
     */
    public static boolean getLoginStatus() {

        IsLoginDB iLoginDB = DBApiManager.getDBApi().get(IsLoginDB.class);

        // A missing login record counts as logged out.
        if (iLoginDB == null) {
            return false;
        } else {
            return iLoginDB.isLogin();
        }

    }

    /**
     * 设置登录状态
     */
    public static void setLoginStatus(boolean logins) {
        // Saves a fresh record that holds only the flag; getLoginStatus and getSessinId read it
        // back.
        IsLoginDB iLoginDB = new IsLoginDB();
        iLoginDB.setLogin(logins);
        DBApiManager.getDBApi().save(iLoginDB);
    }


    /**
     * 注册推送ID是否已经上传
     */
    public static boolean isUpRegisterID() {

        return isUploadRegisterID;
    }

    /**
     * Only sets the flag to true, and nothing resets it, so it stays true until the process ends.
     */
    public static void setUpRegisterIDStatus() {
        UserData.isUploadRegisterID = true;
    }

    public static boolean isFirstOpenApp(Context context) {

        // Compares the installed versionName with the stored one. It returns true and saves a new
        // record on first run or after a version change, and false otherwise; if the package
        // lookup fails, the text null serves as the version.
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name = "null";
        }
        AppuseInfo appuseInfo = null;

        appuseInfo = DBApiManager.getDBApi().get(AppuseInfo.class);

        if (appuseInfo == null) {
            appuseInfo = new AppuseInfo();
            appuseInfo.setVersion(name);
            DBApiManager.getDBApi().save(appuseInfo);
            return true;
        } else {
            if (!name.equals(appuseInfo.getVersion())) {
                appuseInfo = new AppuseInfo();
                appuseInfo.setVersion(name);
                DBApiManager.getDBApi().save(appuseInfo);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 获取登录用户传过来的SessionId
     */
    public static String getSessinId() {

        // Returns an empty string when the login record is missing or false, or when no User is
        // stored; the SessionId field keeps the last value returned.
        IsLoginDB iLoginDB = DBApiManager.getDBApi().get(IsLoginDB.class);

        if (iLoginDB == null || !iLoginDB.isLogin()) {
            SessionId = "";

            return SessionId;
        } else {
            User oUser = DBApiManager.getDBApi().get(User.class);
            if (oUser != null) {
                SessionId = oUser.getSessionId();

                return SessionId;
            } else {
                return "";
            }
        }
    }

    /**
     * 获取登录用户信息
     *
     */
    public static User.AccountBean getAccount() {
        User user = DBApiManager.getDBApi().get(User.class);

        if (user != null && user.getAccount() != null) {
            User.AccountBean account = user.getAccount();

            if (account != null) {
                return account;
            }
        }
        return null;


    }

    public static User getUser() {

        User oUser = DBApiManager.getDBApi().get(User.class);

        if (oUser != null) {
            return oUser;
        } else {
            return null;
        }
    }

    public static void clearUserPassword(){
        // Requires a stored User with an account, since both are dereferenced without checks; it
        // blanks the password and saves the whole User back.
        User user = DBApiManager.getDBApi().get(User.class);
        user.getAccount().setPassword("");
        DBApiManager.getDBApi().save(user);
    }
}
