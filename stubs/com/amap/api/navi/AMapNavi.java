// Stand-in for AMap navigation (com.amap.api.navi): a navigation engine is a device; this one plans a straight route through the points it is given and reports each step to its listeners on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** Error code when a route lacks a start or an end point. */
    public static final int ERROR_NO_POINTS = 2;

    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapNaviPath naviPath;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    /** The engine is ready at once; each new listener is told so. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(listener::onInitNaviSuccess);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** One bit per preference: congestion, avoid speed cameras, avoid tolls, prefer highways, several routes. */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean hightspeed, boolean multipleRoute) {
        // Packs the flags into separate bits, e.g. avoid tolls plus prefer highways gives 4|8 =
        // 12. The real AMap returns its own strategy code for each combination, so the values
        // differ.
        return (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0) | (hightspeed ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** Route from the first start through the way points to the first end; its length is the sum of the great-circle legs. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) main.post(() -> l.onCalculateRouteFailure(ERROR_NO_POINTS));
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(to.get(0));
        // Legs are straight great-circle lines rather than roads, so lengths run shorter than real
        // AMap routes; only the length of the path is set.
        double metres = 0;
        for (int i = 1; i < points.size(); i++) metres += distance(points.get(i - 1), points.get(i));
        naviPath = new AMapNaviPath((int) Math.round(metres));
        for (AMapNaviListener l : new ArrayList<>(listeners)) main.post(l::onCalculateRouteSuccess);
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Starts guidance along the calculated route; false when there is none. */
    public boolean startNavi(int naviType) {
        if (naviPath == null) return false;
        for (AMapNaviListener l : new ArrayList<>(listeners)) main.post(() -> l.onStartNavi(naviType));
        return true;
    }

    public void destroy() {
        listeners.clear();
        naviPath = null;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
