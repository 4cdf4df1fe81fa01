/*
 * There is one lazily created instance per process, shared by every caller of getInstance. Callers
 * set the start point and register listeners on that same object.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.location;

import android.content.Context;

import base1.PositionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The route of the car guide: one for the app, holding the start point (the user's place) and
 * those who wait for the route's figures.
 */
public class RouteTask {

    private static RouteTask instance;
    private PositionEntity startPoint;
    private final List<OnRouteCalculateListener> listeners = new ArrayList<>();

    private RouteTask() {
    }

    /**
     * Synchronized so that two threads calling first at the same moment still get a single
     * instance; the context argument is not kept.
     */
    public static synchronized RouteTask getInstance(Context context) {
        if (instance == null) {
            instance = new RouteTask();
        }
        return instance;
    }

    public void setStartPoint(PositionEntity startPoint) {
        this.startPoint = startPoint;
    }

    public synchronized void addRouteCalculateListener(OnRouteCalculateListener listener) {
        // contains uses equals, so registering the same listener twice leaves one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** A calculated route: its distance, its duration and the search status. */
    public interface OnRouteCalculateListener {
        void onRouteCalculate(float distance, float duration, int status);
    }
}
