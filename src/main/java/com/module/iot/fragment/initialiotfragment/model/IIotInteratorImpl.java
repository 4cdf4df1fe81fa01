/*
 * Implements the model with the AMap location client and the app's data-center request layer.
 * getAddress starts a high-accuracy client. Its callback copies the city and ad codes into static
 * Config fields, notifies the listener and then shuts the client down. getServiceCitys requests
 * the service-city URL and parses the body into ServiceCity. Results go only to the listener
 * passed in, and getData has an empty body.
 */
package com.module.iot.fragment.initialiotfragment.model;

import android.content.Context;

import appdata.Urls;

import base1.Config;
import base1.ServiceCity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

public class IIotInteratorImpl implements IIotInterator {

    @Override
    public void getData(OnGetDataFinishListener onGetDataFinishListener) {

    }

    /**
     * Holds the client started by the latest getAddress call; each call replaces it with a new
     * instance.
     */
    AMapLocationClient mLocationClient;
    AMapLocationListener mLocationListener;

    @Override
    public void getAddress(Context context, boolean showToast, OnGetAddressListener listener) {
        final AMapLocationClient client = new AMapLocationClient(context);
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                ToastAndLogUtil.tagMessage("location", String.valueOf(amapLocation));
                // A null location reaches neither listener method, but the client is still shut
                // down below.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        // The codes are stored in static Config before the listener runs, so the
                        // listener can already read them.
                        Config.cityCode = amapLocation.getCityCode();
                        Config.adCode = amapLocation.getAdCode();
                        Config.localCityCode = amapLocation.getAdCode();
                        listener.Onsuccess(amapLocation, showToast);

                    } else {
                        listener.OnError(showToast);
                    }
                }
                // The client is stopped and destroyed after the first callback, whatever its
                // outcome, so only that first result is handled despite the repeat mode and 2000
                // ms interval set below.
                client.stopLocation();
                client.onDestroy();
            }
        };
        //初始化client
        mLocationClient = client;
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        option.setNeedAddress(true);
        //多次定位
        option.setOnceLocation(false);
        //室内定位需要打开Wifi的扫描开关
        option.setWifiActiveScan(true);
        //不允许模拟定位
        option.setMockEnable(false);
        //设置定位间隔时间
        option.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void getServiceCitys(OnGetServiceCitysListener listener) {
        RequestParams params = new RequestParams(Urls.getServiceCity);
        // On success the raw body is parsed into ServiceCity before the listener is notified. The
        // error path drops the RequestResult and calls getServiceCitysFail with no details.
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {

            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                ServiceCity serviceCityJson = JsonApiManager.getJsonApi().parseObject(data, ServiceCity.class);
                listener.getServiceCitysSuccess(serviceCityJson);

            }

            @Override
            public void onNetDataError(RequestResult result) {
                listener.getServiceCitysFail();

            }
        });
    }
}
