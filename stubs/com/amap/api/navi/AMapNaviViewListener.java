// Stand-in for AMap navigation (com.amap.api.navi): events of the navigation view's own buttons.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviCancel();

    boolean onNaviBackClick();
}
