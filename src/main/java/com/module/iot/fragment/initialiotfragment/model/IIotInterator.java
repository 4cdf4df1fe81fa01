/*
 * Declares the model side of the IoT start screen. It covers a location lookup, a service-city
 * request and a data load, and each reports back through its own listener interface, so results
 * arrive asynchronously rather than as return values.
 */
package com.module.iot.fragment.initialiotfragment.model;

import android.content.Context;

import base1.ServiceCity;

import com.amap.api.location.AMapLocation;

public interface IIotInterator {


    /**
     * 初始化 获取地址
     */
    void getAddress(Context context, boolean showToast, OnGetAddressListener onGetAddressListener);


    /**
     * 获取服务城市
     */
    void getServiceCitys(OnGetServiceCitysListener onGetServiceCitysListener);


    /**
     * 获取数据
     */
    void getData(OnGetDataFinishListener onGetDataFinishListener);


    //获取定位地址监听
    interface OnGetAddressListener {

        /**
         * showToast is handed back unchanged from the getAddress call that started the lookup.
         */
        void Onsuccess(AMapLocation aMapLocation, boolean showToast);

        void OnError(boolean showToast);
    }

    //获取服务城市监听
    interface OnGetServiceCitysListener {
        void getServiceCitysSuccess(ServiceCity serviceCityJson);

        void getServiceCitysFail();
    }

    //获取数据监听
    interface OnGetDataFinishListener {

        void getDataError();

        void getDataSuccess();

    }

}
