/*
 * Drives the IoT start screen. A location fix from the model triggers a service-city request, and
 * the parsed cities are matched against the located city and district. The match sets
 * Config.regionId and the city name shown. The presenter registers itself as every model listener
 * and keeps the location and city strings between the two callbacks. It then pushes the final name
 * to the view unless OnDestory has cleared it.
 */
package com.module.iot.fragment.initialiotfragment.presenter;

import android.content.Context;

import base1.Config;
import base1.ServiceCity;

import com.amap.api.location.AMapLocation;
import com.module.iot.fragment.initialiotfragment.model.IIotInterator;
import com.module.iot.fragment.initialiotfragment.model.IIotInteratorImpl;
import com.module.iot.fragment.initialiotfragment.view.InitialIOTFragmentView;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.ArrayList;
import java.util.List;

public class IIotPresenterImpl implements IIotPresenter, IIotInterator.OnGetAddressListener, IIotInterator.OnGetServiceCitysListener, IIotInterator.OnGetDataFinishListener {

    IIotInterator interator;
    List<ServiceCity.ResultBean.RegionBean> regionList;
    /**
     * Flattened ListBean entries from every region, filled by getServiceCitysSuccess and searched
     * for the located city.
     */
    List<ServiceCity.ResultBean.RegionBean.ListBean> result = new ArrayList<>();


    /**
     * Set by Onsuccess and read by getServiceCitysSuccess, so the service-city request has to
     * follow a successful fix.
     */
    String localcity, district;
    AMapLocation aMapLocation;
    List<ServiceCity.ResultBean.RegionBean.ListBean> hotRegion;


    private InitialIOTFragmentView initialIOTFragmentView;

    /**
     * 初始化对象
     */
    public IIotPresenterImpl(InitialIOTFragmentView initialIOTFragmentView) {
        this.initialIOTFragmentView = initialIOTFragmentView;
        interator = new IIotInteratorImpl();
    }


    @Override
    public void OnDestory() {
        initialIOTFragmentView = null;

    }

    @Override
    public void getAddress(Context context, boolean showToast) {
        interator.getAddress(context, showToast, this);
    }


    @Override
    public void getData() {
        interator.getData(this);
    }


    @Override
    public void Onsuccess(AMapLocation mAMapLocation, boolean showToast) {
        if (showToast) {
            ToastAndLogUtil.toastMessage("定位成功");
        }
        localcity = mAMapLocation.getCity();
        district = mAMapLocation.getDistrict();
        aMapLocation = mAMapLocation;
        // Drops the last character, so a three-character name keeps its first two characters,
        // while a one-character name is kept whole. Later contains() checks test against this
        // trimmed form.
        if (localcity.length() > 1) {
            localcity = localcity.substring(0, localcity.length() - 1);
        }
        Config.localCity = localcity;
        interator.getServiceCitys(this);
    }


    @Override
    public void getServiceCitysSuccess(ServiceCity serviceCityJson) {
        Config.serviceCityJson = serviceCityJson;
        //判断该城市是否开通该业务
        if (localcity != null && serviceCityJson != null && serviceCityJson.getResult() != null && !serviceCityJson.getResult().getRegion().isEmpty()) {
            regionList = serviceCityJson.getResult().getRegion();

            // Copies every non-empty region list into result, keeping the order of regions and of
            // entries within each.
            for (int j = 0; j < serviceCityJson.getResult().getRegion().size(); j++) {
                ServiceCity.ResultBean.RegionBean regionBean = serviceCityJson.getResult().getRegion().get(j);
                if (regionBean.getList() != null && !regionBean.getList().isEmpty() && regionBean.getList().size() > 0) {
                    for (int k = 0; k < regionBean.getList().size(); k++) {
                        result.add(regionBean.getList().get(k));
                    }
                }
            }
            hotRegion = serviceCityJson.getResult().getHotRegion();

            // With no match, regionId stays 0. The loop does not stop at a match, so the last
            // matching entry wins: if entries two and five both match, entry five's id is kept.
            Config.regionId = 0;
            for (int p = 0; p < result.size(); p++) {
                if (localcity.contains(result.get(p).getRegionName()) || district.contains(result.get(p).getRegionName())) {
                    Config.regionId = result.get(p).getRegionId();
                    // A district match also replaces the displayed city with the full district
                    // name.
                    if (district.contains(result.get(p).getRegionName())) {
                        localcity = district;
                        Config.localCity = district;
                    }
                }
            }
        }
        // Runs even when the service data is missing. It is skipped if OnDestory has already cleared
        // the view.
        if (initialIOTFragmentView != null) {
            initialIOTFragmentView.setNewCity(localcity, aMapLocation);
        }


    }


    @Override
    public void OnError(boolean showToast) {

    }


    @Override
    public void getServiceCitysFail() {

    }

    @Override
    public void getDataError() {


    }


    @Override
    public void getDataSuccess() {

    }
}
