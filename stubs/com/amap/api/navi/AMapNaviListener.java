// Stand-in for AMap navigation (com.amap.api.navi): navigation engine events (old no-argument form).
package com.amap.api.navi;

public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onInitNaviFailure();

    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorInfo);

    void onStartNavi(int type);
}
