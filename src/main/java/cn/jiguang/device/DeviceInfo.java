/*
 * Collects device attributes into a string map and stores them, along with the registration id, in
 * one SharedPreferences file. It passes the map to ReportSender only when the map differs from the
 * last reported values. reportDeviceInfo drives this: it checks SdkConfig.isReportEnabled, calls
 * collectDeviceInfo, compares the result with cachedInfo, and on a change saves it and sends a
 * JSON copy. cachedInfo is static and shared by every call in the process, and it is loaded from
 * preferences on first use. The strings table, filled at class load, supplies keys, the file name,
 * the number pattern and log text.
 */
package cn.jiguang.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiguang.core.config.SdkConfig;
import cn.jiguang.core.report.ReportSender;
import cn.jiguang.log.Logger;
import cn.jiguang.utils.AndroidUtils;
import cn.jiguang.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Empty tag used for every log call in this class.
     */
    private static final String TAG = "";

    // 最后一次上报设备信息
    private static Map<String, String> cachedInfo;

    /**
     * Fourteen entries. Index 0 is the DecimalFormat pattern, 1 to 7 are the device-info keys, 8
     * is the preferences file name, 9 is a debug message, 10 to 12 are extra report fields, and 13
     * is the registration-id key.
     */
    private final static String[] strings;

    /**
     * 收集设备信息
     */
    public static Map<String, String> collectDeviceInfo(Context context) {
        // Each value starts as null, so any lookup skipped after an exception ends up as an empty
        // string in the map.
        String brand = null;
        String android_version = null;
        String model = null;
        String language = null;
        String timeZone = null;
        String imsi = null;
        String screen_size = null;
        Map<String, String> info = new HashMap<String, String>();

        // The first exception stops the remaining lookups, but values already read are kept.
        try {
                    brand = AndroidUtils.getBrand();
                    imsi = AndroidUtils.getImsi(context);
                    screen_size = new DecimalFormat(strings[0]).format(AndroidUtils.getScreenSize(context));
                    android_version = new StringBuilder().append("").append(Build.VERSION.RELEASE).toString();
                    model = Build.MODEL;
                    language = context.getResources().getConfiguration().locale.toString();
                    // getRawOffset is in milliseconds, and integer division by 3,600,000 truncates
                    // toward zero. UTC+5:30 (19,800,000 ms) gives 5, UTC-3:30 gives -3, and
                    // daylight saving is not counted.
                    int offset = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
                    // The result is the plain decimal hour, for example "8", "-5" or "0".
                    timeZone = "";
                    if (offset > 0)
                        timeZone += offset;
                    else if (offset < 0)
                        timeZone += offset;
                    else
                        timeZone += offset;
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }

        // All seven keys are always present and never null, because empty or null values become
        // "". reportDeviceInfo relies on this so that equals can match the map rebuilt from
        // preferences the same way.
        info.put(strings[7], StringUtils.isEmpty(brand)? "":brand);
        info.put(strings[3], StringUtils.isEmpty(imsi)? "":imsi);

        info.put(strings[1], StringUtils.isEmpty(android_version)? "":android_version);
        info.put(strings[5], StringUtils.isEmpty(language)? "":language);
        info.put(strings[6], StringUtils.isEmpty(timeZone)? "":timeZone);

        info.put(strings[4], StringUtils.isEmpty(model)? "":model);
        info.put(strings[2], StringUtils.isEmpty(screen_size)? "":screen_size);

        return info;
    }

    // 保存注册id
    public static void saveRegistrationId(Context context, String registrationId) {
        // This file also holds the device fields written by saveDeviceInfo, so key 13 must not
        // collide with keys 1 to 7. commit writes synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE).edit();
        editor.putString(strings[13], registrationId);
        editor.commit();
    }

    /**
     * Writes each entry as a string into the shared preferences file and does nothing for a null
     * or empty map.
     */
    private static void saveDeviceInfo(Context context, Map<String, String> info) {
        if (info == null || info.size() <= 0) {
            return;
        }

        Set<String> key = info.keySet();
        if (key == null || key.size() <= 0) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE).edit();

        for (String k : key) {
            editor.putString(k, info.get(k));
        }

        editor.commit();
    }

    /**
     * Returns null if no id has been saved.
     */
    public static String getRegistrationId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);
        String regId = preferences.getString(strings[13], null);
        return regId;
    }

    public static void reportDeviceInfo(Context context) {
        // Logged on every call, even when reporting is disabled.
        Logger.debug(TAG, strings[9]);

        // Returns before any device lookup when reporting is disabled.
        if (!SdkConfig.isReportEnabled()) {
            return;
        }

        Map<String, String> info = collectDeviceInfo(context);
        if (info == null || info.isEmpty()) {
            return;
        }

        boolean isChanged = true;
        // On the first call in a process, rebuilds the last saved values from preferences with the
        // same empty-string substitution. After a fresh install every value is "", so real data
        // differs from it and the first report is sent.
        if (cachedInfo == null) {
            Map<String, String> map = new HashMap<String, String>();
            SharedPreferences preferences = context.getSharedPreferences(strings[8], Context.MODE_PRIVATE);

            String brand = preferences.getString(strings[7], null);
            String imsi = preferences.getString(strings[3], null);
            String language = preferences.getString(strings[5], null);
            String androidVersion = preferences.getString(strings[1], null);
            String timeZone = preferences.getString(strings[6], null);
            String model = preferences.getString(strings[4], null);
            String screenSize = preferences.getString(strings[2], null);

            map.put(strings[7],
                    StringUtils.isEmpty(brand) ? "" : brand);
            map.put(strings[3],
                    StringUtils.isEmpty(imsi) ? "" : imsi);
            map.put(strings[1],
                    StringUtils.isEmpty(androidVersion) ? "" : androidVersion);
            map.put(strings[5],
                    StringUtils.isEmpty(language) ? "" : language);
            map.put(strings[6],
                    StringUtils.isEmpty(timeZone) ? "" : timeZone);

            map.put(strings[4],
                    StringUtils.isEmpty(model) ? "" : model);
            map.put(strings[2],
                    StringUtils.isEmpty(screenSize) ? "" : screenSize);

            cachedInfo = map;
        }

        // equals compares all seven entries, so a change in any single field, such as the locale,
        // triggers a new report.
        if (cachedInfo != null && !cachedInfo.isEmpty() && info.equals(cachedInfo)) {
            isChanged = false;
        }

        if (isChanged) {
            // The cache and preferences are updated before the JSON is built and sent.
            cachedInfo = info;
            saveDeviceInfo(context, info);

            // The JSON object is built from the collected entries, and the identifier and a fixed
            // field from the table are added on top.
            JSONObject device = new JSONObject(info);
            try {
                device.put(strings[11], SdkConfig.getIdentifier());
                device.put(strings[10], strings[12]);
                ReportSender.send(context, device);
            } catch (JSONException e) {
                // Only a failed put lands here, and then nothing is sent even though the new
                // values are already cached and saved.
                Logger.warn(TAG, e.getMessage());
            }
        }
    }

    // 解码字符串表
    static {
        // Same scheme as in the other class, with keys 30, 39, 21, 81, 114 chosen by position
        // modulo 5. The default case fills index 0, steps 0 to 11 fill indexes 1 to 12, and step
        // 12 fills index 13.
        String[] localStrings = new String[14];
        String string = "";
        int step = -1;
        int index = 0;
        outer:
        while (true) {
            char[] chars = string.toCharArray();
            int length = chars.length;
            int pos;
            int decode;
            if (length <= 1) {
                pos = 0;
                decode = 1;
            } else {
                pos = 0;
                decode = 0;
            }
            while (true) {
                if (decode != 0) {
                    // k is the absolute position used for the key cycle, and only one char is
                    // XOR-ed per inner pass.
                    int k = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        switch (k % 5) {
                            case 0:
                                key = 30;
                                break;
                            case 1:
                                key = 39;
                                break;
                            case 2:
                                key = 21;
                                break;
                            case 3:
                                key = 81;
                                break;
                            default:
                                key = 114;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        k++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = k;
                    decode = 0;
                    continue;
                }
                // A finished entry is interned and stored at the current index, then the step
                // moves on to the next source string.
                if (length <= pos) {
                    String s = new String(chars).intern();
                    switch (step) {
                        case 0:
                            localStrings[index] = s;
                            string = "";
                            step = 1;
                            index = 2;
                            break;
                        case 1:
                            localStrings[index] = s;
                            string = "";
                            step = 2;
                            index = 3;
                            break;
                        case 2:
                            localStrings[index] = s;
                            string = "";
                            index = 4;
                            step = 3;
                            break;
                        case 3:
                            localStrings[index] = s;
                            string = "";
                            step = 4;
                            index = 5;
                            break;
                        case 4:
                            localStrings[index] = s;
                            string = "";
                            index = 6;
                            step = 5;
                            break;
                        case 5:
                            localStrings[index] = s;
                            string = "";
                            step = 6;
                            index = 7;
                            break;
                        case 6:
                            localStrings[index] = s;
                            string = "";
                            step = 7;
                            index = 8;
                            break;
                        case 7:
                            localStrings[index] = s;
                            string = "";
                            step = 8;
                            index = 9;
                            break;
                        case 8:
                            localStrings[index] = s;
                            string = "";
                            step = 9;
                            index = 10;
                            break;
                        case 9:
                            localStrings[index] = s;
                            string = "";
                            step = 10;
                            index = 11;
                            break;
                        case 10:
                            localStrings[index] = s;
                            string = "";
                            step = 11;
                            index = 12;
                            break;
                        case 11:
                            localStrings[index] = s;
                            index = 13;
                            string = "";
                            step = 12;
                            break;
                        case 12:
                            localStrings[index] = s;
                            // The final field is published only once all fourteen slots are set.
                            strings = localStrings;
                            break outer;
                        default:
                            localStrings[index] = s;
                            string = "";
                            step = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                decode = 1;
            }
        }
    }
}
