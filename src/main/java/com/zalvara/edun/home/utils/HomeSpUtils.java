/*
 * Saves and reads home settings (gateway name, device type, auth flag and report flag) as
 * key-value pairs in the SPUtils store named "homeSp", with one fixed key per value.
 */
package com.zalvara.edun.home.utils;

import com.zalvara.edun.utils.SPUtils;

public class HomeSpUtils {

    /**
     * Looked up by name on every call instead of being cached, so every accessor works on the same
     * "homeSp" store.
     */
    private static SPUtils getInstance(){
        return SPUtils.getInstance("homeSp");
    }

    public static void saveGateName(String gateName){
        getInstance().put("gateName", gateName);
    }

    public static String getGateName(){
        return getInstance().getString("gateName");
    }

    public static void saveDeviceType(int deviceType){
        getInstance().put("deviceType", deviceType);
    }

    /**
     * If nothing was saved, the result is whatever default SPUtils.getInt returns.
     */
    public static int getDeviceType(){
        return getInstance().getInt("deviceType");
    }

    public static void setIsAuth(boolean isAuth){
        getInstance().put("isAuth", isAuth);
    }

    public static boolean isAuth(){
        return getInstance().getBoolean("isAuth");
    }

    public static void setExistReport(boolean existReport){
        getInstance().put("existReport", existReport);
    }

    public static boolean isExistReport(){
        return getInstance().getBoolean("existReport");
    }
}
