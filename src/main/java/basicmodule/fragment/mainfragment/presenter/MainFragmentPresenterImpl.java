/*
 * Drives the main screen: it locates the device, matches the located city or district to a service
 * region, loads that region's news and the group message count, and routes service taps to
 * screens. The presenter passes itself as the listener to each interactor request, so results come
 * back through the callback methods below, which update the view and the shared Config fields. At
 * start the chain runs init, getLocationSuccess, getServiceCitysSuccess, then setDefaultCity. A
 * location or service-city failure goes straight to setDefaultCity with whatever Config.regionId
 * already holds. Shop, car and home taps use type codes 1, 2 and 3 so their shop-info replies can
 * be told apart.
 */
package basicmodule.fragment.mainfragment.presenter;

import android.content.Context;

import base1.CityNews;
import base1.Config;
import base1.GroupNewMessage;
import base1.ScenceJson;
import base1.ServiceCity;

import basicmodule.fragment.mainfragment.model.MainFragmentInterator;
import basicmodule.fragment.mainfragment.model.MainFragmentInteratorImpl;
import basicmodule.fragment.mainfragment.view.MainFragmentView;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPresenterImpl implements MainFragmentPresenter, MainFragmentInterator.getUserDataFinishListener, MainFragmentInterator.GetLocationListener,MainFragmentInterator.OnGetServiceCitysListener,MainFragmentInterator.OnGetCityNewsListener,MainFragmentInterator.OnGetShopInfoListener,MainFragmentInterator.OnAddClickListener,MainFragmentInterator.OnGetGroupMessageListener{
    private MainFragmentView mainFragmentView;
    MainFragmentInterator interator;
    private Context mContext;
    /**
     * Last successful location. It is handed to the view together with the display name in
     * getServiceCitysSuccess.
     */
    AMapLocation aMapLocation;
    //获取到的定位地址  e.g.青岛市
    String localcity;
    //getDistrict    +镇区县
    String district;
    /**
     * Service regions from the latest successful service-city reply. It stays null until then,
     * which keeps chooseCity from showing the picker.
     */
    List<ServiceCity.ResultBean.RegionBean> regionList;
    List<ServiceCity.ResultBean.RegionBean.ListBean> hotRegion;
    //所有服务区域
    List<ServiceCity.ResultBean.RegionBean.ListBean> result=new ArrayList<ServiceCity.ResultBean.RegionBean.ListBean>();
    public MainFragmentPresenterImpl(MainFragmentView mainFragmentView) {
        this.mainFragmentView=mainFragmentView;
        interator=new MainFragmentInteratorImpl();
    }

    @Override
    public void init(Context context) {
        // mContext is set only here, and clickHome needs it for its analytics event, so init must
        // run before any home tap.
        this.mContext=context;
        // The false flag keeps location toasts quiet. getLocation passes true for a relocation the
        // user asked for.
        interator.reLocation(context,this,false);
    }

    /**
     * 切换城市
     */
    @Override
    public void chooseCity() {
        // The picker needs both a located city and a region list, so nothing is shown before
        // location and the service-city reply have both succeeded.
        if (regionList!=null&&localcity!=null){
            mainFragmentView.showCity(localcity,regionList,hotRegion);
        }
    }

    /**
     * 点击 到店消费
     */
    @Override
    public void clickShop() {
        // The default shop number is cleared before every shop entry, whether or not the user is
        // logged in.
        Config.defaultShopNo = "";
        // A logged-in user first gets a shop-info request with type 1, answered in
        // getShopInfoSuccess. A logged-out user goes straight to the intro screen.
        if (UserData.getLoginStatus()) {
            mainFragmentView.showProgress();
            interator.getShopInfo(1,this);
        }else {
            mainFragmentView.navigateToShopModel();
        }
    }

    public void clickHome(){

        MobclickAgent.onEvent(mContext,"H_001");
        if (UserData.getLoginStatus()) {
            interator.getShopInfo(3,this);
        }else {
            mainFragmentView.navigateToHomeModel();
        }
    }

    /**
     * 点击 驾押服务
     */
    @Override
    public void clickCar() {
        if (UserData.getLoginStatus()) {
            interator.getShopInfo(2,this);
        }else {
            mainFragmentView.navigateToCarModel();
        }

    }

    /**
     * 点击标题栏消息图标
     */
    @Override
    public void addClick(int type) {
        // The progress shown here is hidden by addClickSuccess or by addClickFail.
        mainFragmentView.showProgress();
        interator.addClick(type,this);
    }

    @Override
    public void getDataSuccess() {
        mainFragmentView.hideProgress();
    }

    @Override
    public void getDataFail() {
        mainFragmentView.hideProgress();
    }

    /**
     * 重新定位
     */
    public void getLocation(Context context,boolean isofficial ) {
        interator.reLocation(context,this,isofficial);

    }

    /**
     * 重新定位成功,开始获取
     * @param aMapLocation
     */
    @Override
    public void getLocationSuccess(AMapLocation aMapLocation,boolean isofficial) {
        // Toasts appear only for a relocation the user asked for, not for the silent one from
        // init.
        if(isofficial){
            ToastAndLogUtil.toastMessage("定位成功");
        }
        localcity=aMapLocation.getCity();
        district=aMapLocation.getDistrict();
        this.aMapLocation=aMapLocation;
        //移除 市
        if (localcity.length()>1){
            // Drops the last character. For example, a three-character city name keeps its first
            // two characters, and a one-character name is kept whole.
            localcity=localcity.substring(0,localcity.length()-1);
        }
        //设置给全局变量
        Config.localCity=localcity;
        //重新定位后,获取服务地址
        interator.getServiceCitys(this);
    }


    @Override
    public void getLocationFail(boolean isofficial) {
        if(isofficial){
            ToastAndLogUtil.toastMessage("定位失败");
        }
        mainFragmentView.hideProgress();
        setDefaultCity();
    }

    @Override
    public void getServiceCitysSuccess(ServiceCity serviceCityJson) {
        // Stored globally even when the reply is null or has no regions.
        Config.serviceCityJson=serviceCityJson;
        // When this is skipped, setNewCity still receives the current localcity and aMapLocation,
        // which are null if no location has succeeded yet.
        if (this.localcity!=null&&serviceCityJson!=null&&serviceCityJson.getResult()!=null&&!serviceCityJson.getResult().getRegion().isEmpty()){
            regionList=serviceCityJson.getResult().getRegion();
            //获取到所有服务地址,包括热门区域,先把所有服务区域加入一个list中统一查找添加数据
            for (int i=0;i<serviceCityJson.getResult().getRegion().size();i++){
               ServiceCity.ResultBean.RegionBean regionBean=serviceCityJson.getResult().getRegion().get(i);
                // Regions with a null or empty list add nothing to result.
                if (regionBean.getList()!=null&& !regionBean.getList().isEmpty()&&regionBean.getList().size()>0){
                    for (int j=0;j<regionBean.getList().size();j++){
                        result.add(regionBean.getList().get(j));
                    }
                }
            }
            hotRegion=serviceCityJson.getResult().getHotRegion();
            //对全局对象设置默认的服务区域ID
            Config.regionId=0;
            // A match is a substring test, and the loop does not stop at the first hit, so the
            // last matching entry sets regionId. For example, if entries A then B both appear in
            // the city or district text, B's id is kept.
            for (int i=0;i<result.size();i++){
                if(localcity.contains(result.get(i).getRegionName())||district.contains(result.get(i).getRegionName())){
                    Config.regionId=result.get(i).getRegionId();
                    //如果区县名匹配服务区域, 则使用区县名称作为显示
                    if (district.contains(result.get(i).getRegionName())){
                        // Once localcity holds the district, later iterations test the district
                        // text twice, since the city name is no longer checked.
                        localcity=district;
                        Config.localCity=district;
                    }
                    Logger.i("regionid","falg");
                }
            }
        }
        //View控件,更改+定位+显示
        mainFragmentView.setNewCity(localcity,aMapLocation);

        //请求当前区域的新闻及群消息
        setDefaultCity();
    }

    /**
     * Both requests use the current Config.regionId and group state. Their replies arrive in
     * getCityNewsSuccess/Fail and getGroupMessageSuccess/Fail.
     */
    public void setDefaultCity(){
        //获取默认的区域
        interator.getCityNews(Config.regionId,this);
        interator.getGroupMessage(this);
    }


    @Override
    public void getServiceCitysFail() {
        setDefaultCity();//默认地址
    }

    @Override
    public void getCityNewsSuccess(CityNews cityNews) {
        mainFragmentView.hideProgress();
        mainFragmentView.refreashView(cityNews);
        mainFragmentView.resetLayout();
        // Each successful news reply is also written to the local database.
        DBApiManager.getDBApi().save(cityNews);
    }

    @Override
    public void getCityNewsFail() {
        mainFragmentView.hideProgress();
        // On failure refreashView is not called; only the progress and layout are reset.
        mainFragmentView.resetLayout();
    }

    @Override
    public void getShopInfoSuccess(int type,ScenceJson scenceJson) {
        mainFragmentView.hideProgress();
        // For each type, a null reply or empty result leads to the intro screen, and a non-empty
        // result leads to the detail screen with the reply.
        switch (type){
            case 1:
                if(scenceJson==null||scenceJson.getResult()==null||scenceJson.getResult().isEmpty()){
                    mainFragmentView.navigateToShopModel();
                }else {
                    mainFragmentView.navigateToShopInfo(scenceJson);
                }
                break;
            case 2:
                if(scenceJson==null||scenceJson.getResult()==null||scenceJson.getResult().isEmpty()){
                    mainFragmentView.navigateToCarModel();
                }else {
                    mainFragmentView.navigateToCarInfo(scenceJson);
                }
                break;
            case 3:
                if(scenceJson==null||scenceJson.getResult()==null||scenceJson.getResult().isEmpty()){
                    mainFragmentView.navigateToHomeModel();
                }else {
                    mainFragmentView.navigateToHomeInfo(scenceJson);
                }
                break;
        }

    }

    @Override
    public void getShopInfoFail(int type) {
        mainFragmentView.hideProgress();
        // Only types 1 and 2 fall back to an intro screen; any other type only hides progress.
        switch (type){
            case 1:
                mainFragmentView.navigateToShopModel();
                break;
            case 2:
                mainFragmentView.navigateToCarModel();
                break;
        }
    }

    /**
     * 赋予新的服务城市,定用户,设置id
     * @param city
     */
    public void setCity(String city) {
        // Uses the same substring matching as getServiceCitysSuccess, but only against the given
        // city: the last match wins and 0 means no match. Only news is reloaded, and
        // Config.localCity is not changed.
        Config.regionId=0;
        for (int i=0;i<result.size();i++){
            if(city.contains(result.get(i).getRegionName())){
                Config.regionId=result.get(i).getRegionId();
            }
        }
        interator.getCityNews(Config.regionId,this);
    }
    @Override
    public void addClickSuccess() {
        // The news screen is opened before the progress is hidden.
        mainFragmentView.navigateToNews();
        mainFragmentView.hideProgress();
    }

    @Override
    public void addClickFail() {
        mainFragmentView.hideProgress();
    }
    @Override
    public void getGroupMessageSuccess(GroupNewMessage groupNewMessage) {
        // A null reply leaves the badge unchanged.
        if (groupNewMessage!=null){
            mainFragmentView.showBadge(groupNewMessage.getResult());
        }
    }

    @Override
    public void getGroupMessageFail() {

    }
}
