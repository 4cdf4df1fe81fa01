/*
 * Replaces AMap's location client under Robolectric. The constructor and the option call do
 * nothing, the listener is kept, and startLocation posts one fix to the main looper. The fix is
 * read from the setting each time it is built. ShadowGeocodeSearch reads the same setting through
 * place(), so both report the same place.
 */
package com.ixlerix.clientapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part of AMap location: on a phone the SDK takes its fix from the phone's sensors and
 * AMap's location service, neither of which is here. A started client reports, on the main thread
 * as the SDK does, the position of the setting "clientapp.location"
 * ("longitude,latitude,province,city,district,cityCode,adCode"; by default a place in Hangzhou).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    public static final String PROPERTY = "clientapp.location";
    /**
     * The fields are in the order place() documents: longitude first, then latitude.
     */
    private static final String PLACE = "120.1551,30.2741,浙江省,杭州市,西湖区,0571,330106";

    private AMapLocationListener listener;
    private boolean started;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        // Each startLocation delivers one fix only; more fixes need another start.
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked when the post runs, not when it is made, so a stop or destroy before the
            // main looper runs means no fix is delivered.
            if (started && listener != null) {
                listener.onLocationChanged(fix());
            }
        });
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }

    /** The place of the setting: longitude, latitude, province, city, district, city code, ad code. */
    static String[] place() {
        // The limit of -1 keeps empty fields, so a setting with an empty district still gives
        // seven entries; fewer than seven fields make fix() fail with an index error.
        return System.getProperty(PROPERTY, PLACE).split(",", -1);
    }

    private static AMapLocation fix() {
        String[] place = place();
        AMapLocation location = new AMapLocation("lbs");
        // parseDouble throws on a non-number, so a malformed setting fails the first fix instead
        // of reporting 0.
        location.setLongitude(Double.parseDouble(place[0]));
        location.setLatitude(Double.parseDouble(place[1]));
        location.setProvince(place[2]);
        location.setCity(place[3]);
        location.setDistrict(place[4]);
        location.setCityCode(place[5]);
        location.setAdCode(place[6]);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return location;
    }
}
