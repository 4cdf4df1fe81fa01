/*
 * Keeps a touch stream that breaks ViewPager's pointer tracking from crashing the app: the pager
 * simply does not claim that event, and the child image view still gets it.
 */
package com.zalvara.edun.common.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages of zoomable images: a pinch that lifts one finger can hand the pager a
 * pointer index it no longer tracks, which makes ViewPager throw IllegalArgumentException; such an
 * event is not intercepted instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child, so the zoom gesture in progress
            // goes on. The pager gives up only this one interception.
            return false;
        }
    }
}
