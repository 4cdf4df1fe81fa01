/*
 * Saves and reads a single address code string under the key "adCode" in the SPUtils store named
 * "LocationSp", fetching the store by name on each call.
 */
package com.zalvara.edun.loc;

import com.zalvara.edun.utils.SPUtils;

public class LocationSpUtils {

    private static SPUtils getInstance(){
        return SPUtils.getInstance("LocationSp");
    }

    public static void saveAdCode(String adCode){
        getInstance().put("adCode", adCode);
    }

    public static String getAdCode(){
        return getInstance().getString("adCode");
    }
}
