/*
 * Holds the service and web page addresses, grouped by environment. A static block fills a table
 * keyed by HttpDebugMode. Mode 0 gets ReleaseUrl values and mode 1 gets DebugUrl values plus two
 * Domain values, and each inner map is keyed by the constants declared at the top. HttpRetrofit
 * resolves a base URL through getUrlMap with the current mode and a key. HttpDebugMode stores the
 * selected mode, which stays release unless it is set.
 */
package com.zalvara.edun.common.http.config;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class Url {

    //========API
    public static final String URL_API_MAP_APPLY = "apply";
    /**
     * Each key names the same service in both the release and debug maps, so a lookup differs only
     * by mode.
     */
    public static final String URL_API_MAP_CARS = "cars";
    public static final String URL_API_MAP_GROUP = "group";
    public static final String URL_API_MAP_INFO_GROUP = "info_group";
    public static final String URL_API_MAP_INFO = "info";
    public static final String URL_API_MAP_LOCK = "lock";
    public static final String URL_API_MAP_JXO2O = "jxo2o";
    public static final String URL_API_MAP_TEST_APPLY = "testbx_apply";
    //========WEB
    public static final String URL_WEB_MAP_BIDDER = "bidder";
    public static final String URL_WEB_MAP_COMMISSION = "commission";
    public static final String URL_WEB_MAP_WEB_INFO = "web_info";
    public static final String URL_WEB_MAP_FINANCING = "financing";
    public static final String URL_WEB_MAP_CAR_FINANCING = "car_financing";
    /**
     * These two keys carry the API prefix but are grouped with the web keys. In both modes they
     * resolve to WEB_ page addresses.
     */
    public static final String URL_API_MAP_CIRCLE = "circle";
    public static final String URL_API_MAP_SECURITY_NEWS = "securityNews";


    /**
     * The outer key is an HttpDebugMode value and the inner map links an address key to its URL.
     * The static block fills only modes 0 and 1. The lint suppression silences the hint to use
     * SparseArray for Integer keys.
     */
    @SuppressLint("UseSparseArrays")
    private static final HashMap<Integer, HashMap<String, String>> urlMap = new HashMap<>();

    static {
        //正式后台地址
        HashMap<String, String> apiUrl = new HashMap<>();
        apiUrl.put(URL_API_MAP_APPLY, ReleaseUrl.API_RELEASE_APPLY);
        apiUrl.put(URL_API_MAP_CARS, ReleaseUrl.API_RELEASE_APPLY_CARS);
        // This literal is the same string as ReleaseUrl.API_RELEASE_APPLY, so in release the
        // test-apply key and the apply key resolve to one host.
        apiUrl.put(URL_API_MAP_TEST_APPLY, "https://apply.platform.example");
        apiUrl.put(URL_API_MAP_GROUP, ReleaseUrl.API_RELEASE_GROUP);
        apiUrl.put(URL_API_MAP_INFO_GROUP, ReleaseUrl.API_RELEASE_INFO_GROUP);
        apiUrl.put(URL_API_MAP_JXO2O, ReleaseUrl.API_RELEASE_JXO2O);
        apiUrl.put(URL_API_MAP_INFO, ReleaseUrl.API_RELEASE_INFO);
        apiUrl.put(URL_API_MAP_LOCK, ReleaseUrl.API_RELEASE_LOCK);

        //正式h5地址
        apiUrl.put(URL_WEB_MAP_BIDDER, ReleaseUrl.WEB_RELEASE_BIDDER);
        apiUrl.put(URL_WEB_MAP_COMMISSION, ReleaseUrl.WEB_RELEASE_COMMISSION);
        apiUrl.put(URL_WEB_MAP_FINANCING, ReleaseUrl.WEB_RELEASE_FINANCING);
        apiUrl.put(URL_WEB_MAP_CAR_FINANCING, ReleaseUrl.WEB_RELEASE_CAR_FINANCING);
        apiUrl.put(URL_WEB_MAP_WEB_INFO, ReleaseUrl.WEB_RELEASE_INFO);
        apiUrl.put(URL_API_MAP_SECURITY_NEWS, ReleaseUrl.WEB_RELEASE_SECURITY_NEWS);
        apiUrl.put(URL_API_MAP_CIRCLE, ReleaseUrl.WEB_RELEASE_CIRCLE);
        urlMap.put(HttpDebugMode.HTTP_MODE_RELEASE, apiUrl);

        //测试后台地址
        HashMap<String, String> apiUrlTest = new HashMap<>();
        apiUrlTest.put(URL_API_MAP_APPLY, DebugUrl.API_DEBUG_APPLY);
        apiUrlTest.put(URL_API_MAP_CARS, DebugUrl.API_DEBUG_CARS);
        apiUrlTest.put(URL_API_MAP_TEST_APPLY, DebugUrl.API_DEBUG_TESTBX);
        apiUrlTest.put(URL_API_MAP_GROUP, DebugUrl.API_DEBUG_GROUP);
        // In debug, info_group reuses the group address, while release gives the two keys separate
        // addresses.
        apiUrlTest.put(URL_API_MAP_INFO_GROUP, DebugUrl.API_DEBUG_GROUP);
        apiUrlTest.put(URL_API_MAP_JXO2O, DebugUrl.API_DEBUG_JXO2O);
        apiUrlTest.put(URL_API_MAP_INFO, DebugUrl.API_DEBUG_INFO);
        // In both modes the lock key points at the home path.
        apiUrlTest.put(URL_API_MAP_LOCK, DebugUrl.API_DEBUG_HOME);

        //测试h5地址
        apiUrlTest.put(URL_WEB_MAP_BIDDER, DebugUrl.WEB_DEBUG_BIDDER);
        // Commission and car financing take their debug values from Domain, because DebugUrl
        // declares no constants for them.
        apiUrlTest.put(URL_WEB_MAP_COMMISSION, Domain.DOMAIN_DEBUG_COMMISSION);
        apiUrlTest.put(URL_WEB_MAP_FINANCING, DebugUrl.WEB_DEBUG_FINANCING);
        apiUrlTest.put(URL_WEB_MAP_CAR_FINANCING, Domain.DOMAIN_DEBUG_CAR_FINANCING);
        apiUrlTest.put(URL_WEB_MAP_WEB_INFO, DebugUrl.WEB_DEBUG_INFO);
        apiUrlTest.put(URL_API_MAP_SECURITY_NEWS, DebugUrl.WEB_DEBUG_SECURITY_NEWS);
        apiUrlTest.put(URL_API_MAP_CIRCLE, DebugUrl.WEB_DEBUG_CIRCLE);
        urlMap.put(HttpDebugMode.HTTP_MODE_DEBUG, apiUrlTest);
    }

    /**
     * Release addresses. Every one used as a Retrofit base URL ends in a slash when it has a path,
     * since Retrofit rejects a base URL whose path lacks a trailing slash.
     */
    public static class ReleaseUrl {

        // 后台接口地址

        public static final String API_RELEASE_JXO2O = "https://o2o.platform.example";
        public static final String API_RELEASE_APPLY = "https://apply.platform.example";
        public static final String API_RELEASE_APPLY_CARS = "https://apply.platform.example/cars/";
        public static final String API_RELEASE_INFO = "https://info.platform.example/api/";
        public static final String API_RELEASE_LOCK = "https://apply.platform.example/home/";
        public static final String HOME_RELEASE_INFO = "https://info.platform.example/home/";
        public static final String API_RELEASE_GROUP = "https://apply.platform.example/group/";
        public static final String API_RELEASE_INFO_GROUP = "https://info.platform.example/group/";
        // WEB通用接口地址
        public static final String WEB_RELEASE_BIDDER = "https://www.tender-partner.example/index.htm/#/applyR";
        // 委托提单地址
        public static final String WEB_RELEASE_COMMISSION = "http://203.0.113.13:8061/#/";
        public static final String WEB_RELEASE_FINANCING = "https://loan.finance-partner.example/hk/zyd/dist/#/financing";
        public static final String WEB_RELEASE_CAR_FINANCING = "http://203.0.113.14/bigData/cdd/dist/#/carEvaluate";
        // 资讯h5
        public static final String WEB_RELEASE_INFO = "https://info.platform.example/web/";
        public static final String WEB_RELEASE_SECURITY_NEWS = "https://info.platform.example/web/webv4/information/dist/index.html#/all";
        // 安云圈
        public static final String WEB_RELEASE_CIRCLE = "https://info.platform.example/web/webv4/group/dist/#/circle/list";


    }

    /**
     * Mode 1 addresses. As with the release set, API bases that carry a path end in a slash.
     */
    public static class DebugUrl {

        //后台接口地址
        public static final String API_DEBUG_JXO2O = "http://203.0.113.11:8001";
        public static final String API_DEBUG_APPLY = "http://203.0.113.10";
        public static final String API_DEBUG_CARS= "http://testbx.platform.example:81/cars/";
        public static final String API_DEBUG_INFO = "http://203.0.113.10/api/";
        public static final String API_DEBUG_HOME = "http://203.0.113.10/home/";
        public static final String API_DEBUG_TESTBX = "http://testbx.platform.example:81";
        public static final String API_DEBUG_GROUP = "http://203.0.113.10/group/";
        //后台web接口地址
        public static final String HOME_DEBUG_INFO = "http://203.0.113.10/home/";

        //WEB通用接口地址
        public static final String WEB_DEBUG_BIDDER = "http://203.0.113.12:8051/index.htm#/applyR";
        public static final String WEB_DEBUG_FINANCING = "https://loan.finance-partner.example/test/zyd/dist/#/financing";
        // 资讯H5
        public static final String WEB_DEBUG_INFO = "http://203.0.113.10/web/";
        public static final String WEB_DEBUG_SECURITY_NEWS = "http://203.0.113.10/web/webv4/information/dist/index.html#/all";
        // 安云圈
        public static final String WEB_DEBUG_CIRCLE = "http://203.0.113.10/web/webv4/group/dist/#/circle/list";

    }

    /**
     * Bare scheme, host and optional port with no path, split into a release group and a debug
     * group.
     */
    public static class Domain {

        // 后台地址
        public static final String DOMAIN_RELEASE_APPLY = "https://apply.platform.example";
        public static final String DOMAIN_RELEASE_JXO2O = "https://o2o.platform.example";
        //资讯
        public static final String DOMAIN_RELEASE_INFO = "https://info.platform.example";
        // 通用招标
        public static final String DOMAIN_RELEASE_BIDDER = "https://www.tender-partner.example";
        // 委托提单域名
        public static final String DOMAIN_RELEASE_COMMISSION = "http://203.0.113.13:8061";

        // 金融数据
        public static final String DOMAIN_FINANCING = "https://loan.finance-partner.example";
        // 车辆金融域名
        public static final String DOMAIN_RELEASE_CAR_FINANCING = "http://203.0.113.14";


        // 测试地址域名
        public static final String DOMAIN_DEBUG_TESTBX = "http://testbx.platform.example:81";
        public static final String DOMAIN_DEBUG_INFO = "http://203.0.113.10";
        public static final String DOMAIN_DEBUG_JXO2O = "http://203.0.113.11:8001";
        public static final String DOMAIN_DEBUG_APPLY = "http://203.0.113.10";
        public static final String DOMAIN_DEBUG_BIDDER = "http://203.0.113.12:8051";
        public static final String DOMAIN_DEBUG_COMMISSION = "http://203.0.113.13:8061";
        public static final String DOMAIN_DEBUG_CAR_FINANCING = "http://203.0.113.14";


    }


    /**
     * Environment mode values. In the static block, 0 selects the ReleaseUrl column and 1 the
     * debug column.
     */
    public static class HttpDebugMode {
        //打包后台正式地址
        public static final int HTTP_MODE_RELEASE = 0;
        //测试环境地址
        public static final int HTTP_MODE_DEBUG = 1;
        public static final int HTTP_MODE_DEBUG_2 = 2;
        public static final int HTTP_MODE_DEBUG_3 = 3;
        public static final int HTTP_MODE_DEBUG_4 = 4;
        public static final int HTTP_MODE_DEBUG_5 = 5;
        public static final int HTTP_MODE_DEBUG_6 = 6;
        public static final int HTTP_MODE_DEBUG_7 = 7;
        public static final int HTTP_MODE_DEBUG_8 = 8;
        public static final int HTTP_MODE_DEBUG_9 = 9;
        public static final int HTTP_MODE_DEBUG_10 = 10;
        public static final int HTTP_MODE_DEBUG_11 = 11;
        public static final int HTTP_MODE_DEBUG_12 = 12;

        /**
         * The current mode, release by default. HttpRetrofit's holders read it once, when each is
         * first loaded.
         */
        public static int HTTP_DEBUG_MODE = HTTP_MODE_RELEASE;

        /**
         * The parameter shadows the field, so the assignment needs the class prefix. Without it,
         * the assignment would only rewrite the parameter and leave the mode unchanged.
         */
        public static void setHttpDebugMode(@debugMode int HTTP_DEBUG_MODE) {
            HttpDebugMode.HTTP_DEBUG_MODE = HTTP_DEBUG_MODE;
        }

        public static int getHttpDebugMode() {
            return HTTP_DEBUG_MODE;
        }


        /**
         * With source retention the compiler discards this marker, so nothing of it survives at
         * runtime. It only labels mode parameters.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface debugMode {
        }
    }

    /**
     * 返回按环境模式索引的地址表
     *
     * @return 环境模式到 (地址key -> url) 的映射
     */
    public static HashMap<Integer, HashMap<String, String>> getUrlMap() {
        // Returns the table after passing it through ServerSetting.moveRoots. The cast checks only
        // that the result is a HashMap; its key and value types are not verified at runtime.
        return (HashMap<Integer, HashMap<String, String>>) ServerSetting.moveRoots(urlMap);
    }

}
