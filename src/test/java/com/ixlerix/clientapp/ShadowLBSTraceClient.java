/*
 * Answers a trace query without any correction. The given points are kept in order, and their
 * length is the sum of the straight distances between each consecutive pair. Both callbacks then
 * run in a single post to the main looper.
 */
package com.ixlerix.clientapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap's cloud part of trace correction: on a phone the SDK sends a track to AMap's web service,
 * which fits it to the roads; that service can't be reached here. A query answers, on the main
 * thread as the SDK does, with the track as it was given: one processed batch, then the end with
 * the track's length in metres.
 */
@Implements(LBSTraceClient.class)
public class ShadowLBSTraceClient {

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void queryProcessedTrace(int lineID, List<TraceLocation> locations, int type, TraceListener listener) {
        List<LatLng> points = new ArrayList<>();
        // A float sum rounded to whole metres; e.g. legs of 120.4 m and 80.3 m give 200.7, which
        // is reported as 201.
        float metres = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            // The first point adds 0, as there is no point before it; an empty track gives no
            // points and a distance of 0.
            metres += points.isEmpty() ? 0 : AMapUtils.calculateLineDistance(points.get(points.size() - 1), point);
            points.add(point);
        }
        int distance = Math.round(metres);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Processing is reported as a single batch with index 0, then onFinished gets the same
            // list, with 0 as the waiting time.
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, distance, 0);
        });
    }
}
