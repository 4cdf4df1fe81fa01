// Stand-in for AMap navigation (com.amap.api.navi): a calculated route and its length.
package com.amap.api.navi.model;

public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(int allLength) {
        this.allLength = allLength;
    }

    /** Metres along the route. */
    public int getAllLength() {
        return allLength;
    }
}
