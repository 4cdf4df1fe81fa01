/*
 * Declares what the main screen shows for its presenter: progress, news content, the city picker
 * and located city, a message badge, and navigation to the shop, car and home screens. Each
 * navigation pair has an intro variant, used without login or without results, and a detail
 * variant that receives the shop-info reply.
 */
package basicmodule.fragment.mainfragment.view;

import base1.CityNews;
import base1.ScenceJson;
import base1.ServiceCity;

import com.amap.api.location.AMapLocation;

import java.util.List;

public interface MainFragmentView {

    void showProgress();
    /**
     * 隐藏进度条
     */
    void hideProgress();
    /**
     * 刷新界面
     */
    void refreashView(CityNews item);

    /**
     * 跳转至菜鸟参谋
     */
    void navigateToCarModel();

    /**
     * 跳转至商家服务
     */
    void navigateToShopModel();

    /**
     * 跳转至商家服务详情
     */
    void navigateToShopInfo(ScenceJson scenceJson);

    /**
     * 跳转至菜鸟参谋详情
     */
    void navigateToCarInfo(ScenceJson scenceJson);

    /**
     * 跳转至新闻界面
     */
    void navigateToNews();

    /**
     * 显示城市选择界面
     * @param districts
     * @param sourceDatas
     */
    void showCity(String districts, List<ServiceCity.ResultBean.RegionBean> sourceDatas,List<ServiceCity.ResultBean.RegionBean.ListBean> hotCities);

    /**
     * 修改城市地址,并做标记
     * @param city
     */
    void setNewCity(String city, AMapLocation aMapLocation);

    /**
     * The presenter calls this after every news reply, whether it succeeds or fails.
     */
    void resetLayout();

    /**
     * The count comes from the result of the group-message reply.
     */
    void showBadge(int count);


    void navigateToHomeModel();

    void navigateToHomeInfo(ScenceJson scenceJson);
}
