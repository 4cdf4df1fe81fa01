/*
 * Answers a reverse geocode from the shared location setting instead of a web request. The address
 * gets its province, city and district from ShadowAMapLocationClient.place(), and their plain join
 * becomes the formatted address. The result goes to the stored listener on the main looper.
 */
package com.ixlerix.clientapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AMap's cloud part of reverse geocoding: on a phone the search SDK asks AMap's web service for the
 * address of a point, which can't be reached here. A search answers, on the main thread as the SDK
 * does, with the district of the place in the setting "clientapp.location" (see
 * ShadowAMapLocationClient), where the tests' cars drive.
 */
@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {

    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        // The query's point is not used: every search answers with the setting's place, whatever
        // point it asks about.
        String[] place = ShadowAMapLocationClient.place();
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(place[2]);
        address.setCity(place[3]);
        address.setDistrict(place[4]);
        // The three names are joined with no separators.
        address.setFormatAddress(place[2] + place[3] + place[4]);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is read when the post runs, so one set after the search but before the
            // looper runs still gets the answer; with no listener, the result is dropped.
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
