/*
 * View callback the presenter uses to display the resolved city name.
 */
package com.module.iot.fragment.initialiotfragment.view;

import com.amap.api.location.AMapLocation;

public interface InitialIOTFragmentView {


    /**
     * 设置定位城市
     */
    void setNewCity(String cityName, AMapLocation aMapLocation);
}
