/*
 * Runs the home device screen: a radio group of scene tabs (custom, shop, car, house), a device
 * list, the located city, one-time guide overlays and two promotional images, a top banner and a
 * draggable corner image. In onViewCreated it builds the presenters and registers with RxBus.
 * EquipmentPresenter loads scenes and devices and reports back through view callbacks such as
 * yesScene, sceneCount and the on*Scene methods. CustomPresenter's response is cached here and
 * passed back into EquipmentPresenter, and IIotPresenterImpl supplies the city. RxBus events from
 * other screens re-check tabs or reveal them. Ad settings are read from shared preferences or
 * fetched, then showAd decides which image is visible.
 */
package com.zalvara.edun.app.main.equipment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base1.HomeIndexModel;

import business.iotusual.initialiotfragment.presenter.IIotPresenterImpl;
import business.iotusual.initialiotfragment.view.InitialIOTFragmentView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.car_equipments.CarEquipmentsModel;
import com.zalvara.edun.api.car_equipments.HomeCarResp;
import com.zalvara.edun.api.custom.CustomApi;
import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.api.custom.HostShopResp;
import com.zalvara.edun.api.custom.PictureResp;
import com.zalvara.edun.app.main.ControllerInfo;
import com.zalvara.edun.app.main.GlobalController;
import com.zalvara.edun.app.main.IController;
import com.zalvara.edun.app.main.equipment.mvp.CustomPresenter;
import com.zalvara.edun.app.main.equipment.mvp.EquipmentPresenter;
import com.zalvara.edun.app.main.equipment.mvp.IViewCustom;
import com.zalvara.edun.app.main.equipment.mvp.IViewEquipmentList;
import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.app.shop.ShopControllerInfo;
import com.zalvara.edun.app.utils.SettingSpUtils;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.equipment.core.bind.utils.EquipmentSpUtils;
import com.zalvara.edun.equipment.sort.rxbus.SortRxBus;
import com.zalvara.edun.user.login.rxbus.LoginStatusMessage;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The route path lets ARouter build this fragment by path. The three interfaces make it the view
 * for the equipment, custom and location presenters.
 */
@Route(path = "/app/home/equipment")
public class EquipmentFragment extends BaseFragment
        implements IViewEquipmentList, IViewCustom, InitialIOTFragmentView {
    @BindView(R.id.iot_rg) RadioGroup mRGScenes; // 场景按钮组
    @BindView(R.id.iot_rb_1) RadioButton mRbCustom; // 自定义
    @BindView(R.id.iot_rb_2) RadioButton mRbShop; // 门店
    @BindView(R.id.iot_rb_3) RadioButton mRbCar; // 车辆
    @BindView(R.id.tv_scene_name) TextView mTvSceneName; // 场景名字
    @BindView(R.id.tv_dot) TextView mTvDot; // 新建场景红点
    @BindView(R.id.ll_setting_bar) LinearLayout mScenesContainer; // 场景按钮容器
    @BindView(R.id.iv_iot_setting) ImageView mIvSetting; // 设置
    @BindView(R.id.iv_iot_add) ImageView mIvAdd; // 添加
    @BindView(R.id.vl_my_title) View mSceneTitleBar; // 中间场景区域
    @BindView(R.id.wrv_device_list) RecyclerView mWrvDeviceList; // 设备列表
    @BindView(R.id.iv_switch) ImageView mIvSwitch; // 切换场景
    @BindView(R.id.iot_rb_4) RadioButton mRbHouse;//房屋
    @BindView(R.id.tv_city) TextView tv_city; // 城市
    @BindView(R.id.root_mask_layer) View mRootMaskLayer; // 引导页遮盖层
    @BindView(R.id.iv_guide_setting) ImageView mIvGuideSetting; // 第一次引导：设置场景引导
    @BindView(R.id.iv_guide_setting_text) ImageView mIvGuideSettingTxt; // 第一次引导：设置场景引导提示文字
    @BindView(R.id.iv_guide_add_device) ImageView mIvGuideAddDevice; // 第一次引导：添加设备引导
    @BindView(R.id.iv_guide_add_device_text) ImageView mIvGuideAddDeviceTxt; // 第一次引导：添加设备引导提示文字
    @BindView(R.id.home_view) View mHomeView;
    @BindView(R.id.relative_guanggao) RelativeLayout relative_guanggao;
    @BindView(R.id.picture_guanggao) ImageView picture_guanggao;
    @BindView(R.id.cl_ad) RelativeLayout relativelayout_out;
    @BindView(R.id.linear_dragPictrue) RelativeLayout linear_dragPictrues;
    @BindView(R.id.image_picture_small) ImageView image_picture_small;
    @BindView(R.id.image_picture_delet) ImageView image_picture_delet;
    @BindView(R.id.webview_progressbar) RelativeLayout webview_progressbar;//主
    @BindView(R.id.image_picture_guan) ImageView image_picture_guan;
    /**
     * Bound through another module's R class. This placeholder shows when there is nothing to list
     * (noSceneNoEquipment, customError, login status 2), and addEquipment reads its visibility to
     * choose a path.
     */
    @BindView(com.module.iot.R.id.layout_noequipment) View mLlNoEquipment; // 引导添加背景界面

    /**
     * ----------
     * 主要实现类
     * ----------
     */
    private CustomPresenter mCustomPresenter;
    /**
     * Ad settings, null until getPicture parses the cached JSON or the network reply arrives.
     * onClose checks for null; the other click handlers read it directly.
     */
    private PictureResp mPictureResp;
    /**
     * Last custom-scene response from CustomPresenter. It is replayed into EquipmentPresenter when
     * the custom tab is checked again, and it is null before the first response.
     */
    private CustomResp mCustomResp;
    private EquipmentPresenter mEquipmentPresenter;
    private IIotPresenterImpl mIIotPresenter;
    private EquipmentAdapter mHomeViewAdapter;
    /**
     * Set only through updateController. Several callbacks skip their work while it is null, but
     * onSwitchScene and the two click listeners call it directly.
     */
    private IController mIController;
    private GlobalController mGlobalController;
    /**
     * The same instance is created in adLp and changed by the drag listener, so margins set during
     * a drag replace the starting position.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Taken from the display in adLp. It is the right-hand limit for dragging the corner image.
     */
    private int screenWidth; // 宽  手机屏幕
    /**
     * Starts as the display height, but each ACTION_DOWN replaces it with relativelayout_out's
     * bottom, so drags are limited to that container's lower edge.
     */
    private int screenHeight;// 高   手机屏幕
    /**
     * Raw screen coordinates of the previous touch event. They are refreshed after every move, so
     * each move's delta is relative to the last one.
     */
    int lastX, lastY;        //按下坐标
    /**
     * startTime and endTime measure how long a press lasts. The listener uses this to tell a drag
     * from a tap.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Returned from onTouch, so true tells Android the listener consumed the event.
     */
    private boolean isClick = false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods only run
        // while the bound views exist.
        RxBus.get().register(this);
        // 场景选项卡组
        mRGScenes.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // 获取定位城市
        mIIotPresenter = new IIotPresenterImpl(this);
        // The lookup is asynchronous. The city arrives later through setNewCity.
        mIIotPresenter.getAddress(getActivity(), false);

        mGlobalController = new GlobalController();

        // 设备列表
        mHomeViewAdapter = new EquipmentAdapter(null, getActivity(), this);
        // 场景与设备
        mEquipmentPresenter = new EquipmentPresenter(this, getContext());
        // 自定义
        mCustomPresenter = new CustomPresenter(this);
        mCustomPresenter.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.iv_add).setOnClickListener(mViewClick);
        view.findViewById(R.id.iv_more).setOnClickListener(mMoreClick);

        // 初始化
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        mWrvDeviceList.setLayoutManager(mgr);
        mWrvDeviceList.setAdapter(mHomeViewAdapter);//绑定列表
        // The scene type is set to 4 (custom) before the presenter binds and loads scenes, to
        // match the custom tab checked below.
        mEquipmentPresenter.updateSceneType(4);
        // 进行绑定
        mEquipmentPresenter.onViewCreated(view, savedInstanceState);
        // 请求场景
        mEquipmentPresenter.getScenes();
        // The tab listener is already registered, so if this button was not checked yet, the
        // listener runs the iot_rb_1 branch. It passes mCustomResp, still null at this point, and
        // calls custom().
        mRbCustom.setChecked(true);

        //拖动按钮的初始位置
        adLp();
        // 提供触摸事件
        linear_dragPictrues.setOnTouchListener(getAd());
        // 获取图片接口
        getPicture();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first keeps bus events from reaching views that are being unbound.
        RxBus.get().unregister(this);
        if (mIController != null) {
            mIController.onDestroy();
        }
        // EquipmentPresenter gets both onDestroyView and onDestroy here. CustomPresenter only gets
        // onDestroyView.
        mEquipmentPresenter.onDestroyView();
        mCustomPresenter.onDestroyView();
        mEquipmentPresenter.onDestroy();
    }

    /**
     * 注册全局控制接口
     */
    @Override
    public void updateController(IController controller) {
        mIController = controller;
    }

    @Override
    public void isExist(boolean is) {
        // The list is removed from layout (GONE) rather than hidden, so the space it used is
        // freed.
        if (is) {
            mWrvDeviceList.setVisibility(View.VISIBLE);
        } else {
            mWrvDeviceList.setVisibility(View.GONE);
        }
    }

    @Override
    public void isShowAddDeviceGuide(boolean show, int type) {
        // Hiding clears the whole mask layer, whichever guide it was showing.
        if (show) {
            handleShowAddDevice(type);
        } else {
            goneGuide();
        }
    }

    /**
     * Each scene type has its own stored flag. The flag is written before the guide is shown, so
     * each type's guide appears at most once. For example, the first call with type 1 finds the
     * shop flag false, sets it and shows the guide, and later calls with type 1 do nothing. Any
     * other type, such as custom (4), shows nothing.
     */
    private void handleShowAddDevice(int type) {
        if (type == 3) { // 家
            if (!SettingSpUtils.getHomeAddDeviceGuide()) {
                SettingSpUtils.setHomeAddDeviceGuide(true);
                addDeviceGuide();
            }
        } else if (type == 1) { //店
            if (!SettingSpUtils.getShopAddDeviceGuide()) {
                SettingSpUtils.setShopAddDeviceGuide(true);
                addDeviceGuide();
            }
        } else if (type == 2) { //车
            if (!SettingSpUtils.getCarAddDeviceGuide()) {
                SettingSpUtils.setCarAddDeviceGuide(true);
                addDeviceGuide();
            }
        }
    }

    @Override
    public void updateSceneMixedName(String sceneNameStr) {
        mTvSceneName.setText(sceneNameStr);
    }

    @Override
    public void onShopScene(HostShopModel data) {
        // Passes the shop scene's identity to the global controller. Nothing happens until a
        // controller is registered.
        if (mIController != null) {
            mIController.updateControllerInfo(
                    new ShopControllerInfo(data.getSceneId(), data.getSceneType(), data.getAccountType(), data.getShopNo(), data.getSceneName())
            );
        }
    }

    @Override
    public void onCarScene(HomeCarResp data, int sceneType) {
        if (mIController != null) {
            CarEquipmentsModel model = data.mEquipments;
            // -1 fills the last argument, where onHomeScene passes the model's mAccountType.
            mIController.updateControllerInfo(
                    new ControllerInfo(model.getSceneId(),
                            sceneType,
                            model.getSceneName(),
                            -1)
            );
        }
    }

    @Override
    public void onHomeScene(HomeDetailResp data, int sceneType) {
        if (mIController != null) {
            HomeIndexModel model = data.getResult();
            mIController.updateControllerInfo(
                    new ControllerInfo(model.getId(), sceneType, model.getName(), model.mAccountType)
            );
        }
    }

    /**
     * -----------------------------------------
     * Presenter 回调
     * -----------------------------------------
     */
    @Override
    public LifecycleTransformer<HomeDetailResp> getHomeEquipmentsLife() {
        // Home responses are dropped at DESTROY_VIEW. Shop and car responses use bindToLifecycle,
        // which ends at the event that matches the current lifecycle state.
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public LifecycleTransformer<HostShopResp> getShopEquipmentsLife() {
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<HomeCarResp> getHomeCarEquipmentsLife() {
        return bindToLifecycle();
    }

    @Override
    public EquipmentAdapter getAdapter() {
        return mHomeViewAdapter;
    }

    @OnClick(R.id.iv_switch)
    public void onSwitchScene() {
        // Hands the presenter's scene selector to the controller. enableSwitch(false) disables
        // this button so clicks never reach here.
        mIController.onSwitch(mEquipmentPresenter.getScenesSelector(), this);
    }

    @Override
    public RecyclerView getRecycler() {
        return mWrvDeviceList;
    }

    @Override
    public void titleBarVisibility(boolean is) {
        if (is) {
            mSceneTitleBar.setVisibility(View.VISIBLE);
        } else {
            mSceneTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCustomResp(CustomResp response) {
        // The response is cached so that checking the custom tab later can replay it without
        // waiting for a new request.
        mCustomResp = response;
        mEquipmentPresenter.refreshCustom(response);
    }

    @Override
    public void noSceneNoEquipment() {
        // 界面隐藏
        mScenesContainer.setVisibility(View.GONE);
        // The title bar and tab container are hidden, and the empty placeholder takes their place.
        // The progress overlay is also cleared.
        mSceneTitleBar.setVisibility(View.GONE);
        mLlNoEquipment.setVisibility(View.VISIBLE);
        webview_progressbar.setVisibility(View.GONE);
    }

    @Override
    public void noSceneYesEquipment() {
        dot(false); //隐藏红色new
        mIvSetting.setVisibility(View.VISIBLE);

        mIvAdd.setVisibility(View.VISIBLE);

        // INVISIBLE, not GONE, so the tabs keep their space in the bar while none can be chosen.
        mRbCustom.setVisibility(View.INVISIBLE);
        mRbShop.setVisibility(View.INVISIBLE);
        mRbCar.setVisibility(View.INVISIBLE);
        mRbHouse.setVisibility(View.INVISIBLE);

        mScenesContainer.setVisibility(View.VISIBLE);
        mLlNoEquipment.setVisibility(View.GONE);
        webview_progressbar.setVisibility(View.GONE);

        //展示设置场景引导
        settingGuide();
    }

    @Override
    public void yesScene() {
        mLlNoEquipment.setVisibility(View.GONE);
        mIvAdd.setVisibility(View.VISIBLE);
        mIvSetting.setVisibility(View.VISIBLE);
        mSceneTitleBar.setVisibility(View.GONE);
        mScenesContainer.setVisibility(View.VISIBLE);
        webview_progressbar.setVisibility(View.GONE);
    }

    @Override
    public void sceneCount(int scenesType, int count) {
        // Scene types are 3 house, 1 shop, 2 car. The matching tab is updated first.
        if (scenesType == 3) { //房屋 3  门店 1  车辆 2
            house(count);
        } else if (scenesType == 1) {
            shop(count);
        } else if (scenesType == 2) {
            car(count);
        }
        // With no scenes of that type, the screen falls back to custom. For example, sceneCount(2,
        // 0) hides the car tab, checks custom, calls custom() and sets type 4.
        if (count == 0) { //默认选择自定义
            mRbCustom.setChecked(true);
            mCustomPresenter.custom();
            mEquipmentPresenter.updateSceneType(4);
        }
    }

    @Override
    public void shop(int shopSize) {
        // A positive count also reveals the custom tab, so there is always a tab to switch back
        // to. A zero count removes the shop tab with GONE.
        if (shopSize > 0) {
            mRbCustom.setVisibility(View.VISIBLE);
            mRbShop.setVisibility(View.VISIBLE);
        } else {
            mRbShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void car(int carSize) {
        if (carSize > 0) {
            mRbCustom.setVisibility(View.VISIBLE);
            mRbCar.setVisibility(View.VISIBLE);
        } else {
            mRbCar.setVisibility(View.GONE);
        }
    }

    @Override
    public void house(int houseSize) {
        // Only house and dot clear the progress overlay. shop and car leave it as it is.
        webview_progressbar.setVisibility(View.GONE);
        if (houseSize > 0) {
            mRbCustom.setVisibility(View.VISIBLE);
            mRbHouse.setVisibility(View.VISIBLE);
        } else {
            mRbHouse.setVisibility(View.GONE);
        }
    }

    @Override
    public void dot(boolean dotStatus) {
        webview_progressbar.setVisibility(View.GONE);
        if (dotStatus) {
            mTvDot.setVisibility(View.VISIBLE);
        } else {
            mTvDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableSwitch(boolean isEnable) {
        if (isEnable) {
            // A disabled switch is drawn at half opacity, and setEnabled keeps clicks from
            // reaching onSwitchScene.
            mIvSwitch.setAlpha(1f);
        } else {
            mIvSwitch.setAlpha(0.5f);
        }
        mIvSwitch.setEnabled(isEnable);
    }


    /*////////////////////////////////*/
    /*-----------------事件-----------*/
    /*////////////////////////////////*/

    // 场景选项卡组切换
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener
            = new RadioGroup.OnCheckedChangeListener() {
        // The argument is the checked button's id. The custom branch replays the cached response
        // at once and then asks CustomPresenter to load again. The other branches pass null to the
        // presenter's select methods.
        @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.iot_rb_1: // 自定义场景
                    // 显示自定义
                    mEquipmentPresenter.refreshCustom(mCustomResp);
                    mCustomPresenter.custom();
                    break;
                case R.id.iot_rb_2: // 门店场景
                    mEquipmentPresenter.selectShopScene(null);
                    break;
                case R.id.iot_rb_3: // 车辆场景
                    mEquipmentPresenter.selectCarScene(null);
                    break;
                case R.id.iot_rb_4: // 房屋场景
                    mEquipmentPresenter.selectHomeScene(null);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.iv_add)
    public void onAdd(View view) {
        // The menu is anchored at the tapped view, with the fragment's root view and context.
        mGlobalController.openAddMenu(view, getView(), getContext());
    }

    @OnClick(R.id.iv_setting)
    public void onSetting(View view) {
        mGlobalController.openSettingMenu(view, getView(), getContext());
    }

    // 右上角more按钮监听
    private View.OnClickListener mMoreClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // mIController must be registered before this button is tapped.
            mIController.onMenu(v, getView(), getContext());
        }
    };

    // 添加设备
    private View.OnClickListener mViewClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // Only iv_add is given this listener, so the id check always passes.
            if (v.getId() == R.id.iv_add) {
                mIController.onAddEquipment();
            }
        }
    };

    @OnClick(R.id.iv_smallBell)
    public void onSmallBell() {
        // Posts the "smallBell" tag with an empty Object as the payload. Any subscriber on that
        // tag reacts.
        RxBus.get().post("smallBell", new Object());
    }

    @Override
    public void customError() {
        webview_progressbar.setVisibility(View.GONE);
        mScenesContainer.setVisibility(View.GONE);
        mSceneTitleBar.setVisibility(View.GONE);
        mLlNoEquipment.setVisibility(View.VISIBLE);
    }

    /**
     * 接收首页排序的数据
     */
    @Subscribe(tags = { @Tag("sortRefreshScene") })
    public void sortRefreshScene(SortRxBus rxBus) {
        //非自定义 不接收自定义的消息
        if (mEquipmentPresenter.getSceneType() != 4) {
            return;
        }
        mCustomPresenter.custom();
    }


    /**
     * 用户登录状态变化后，自定义界面切换
     */
    @Subscribe(tags = { @Tag("loginStatus") })
    public void loginStatus(LoginStatusMessage loginStatusMessage) {
        // Status 2 clears the add-from flag and shows the empty placeholder in place of the scene
        // bar. Status 1 returns to the custom tab and reloads it. Any other value does nothing.
        if (loginStatusMessage.getLoginStatus() == 2) {
            EquipmentSpUtils.addEquipmentAddFrom(false);
            mScenesContainer.setVisibility(View.GONE);
            mSceneTitleBar.setVisibility(View.GONE);
            mLlNoEquipment.setVisibility(View.VISIBLE);
        } else if (loginStatusMessage.getLoginStatus() == 1) {
            mRbCustom.setChecked(true);
            mCustomPresenter.custom();
        }
    }

    /**
     * 场景按钮未显示时，展示新建场景入口
     */
    @Subscribe(tags = { @Tag("createHouseScene") })
    public void onCreateHouseScene(Object Object) {
        // This runs only while the house tab is hidden. It reveals the bar, the custom tab, the
        // red dot and the house tab, and repeated events do nothing once the tab shows. The car
        // and shop handlers below follow the same pattern.
        if (mRbHouse.getVisibility() != View.VISIBLE) {
            mScenesContainer.setVisibility(View.VISIBLE);
            mRbCustom.setVisibility(View.VISIBLE);
            dot(true);
            mRbHouse.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(tags = { @Tag("createCarScene") })
    public void onCreateCarScene(Object Object) {
        if (mRbCar.getVisibility() != View.VISIBLE) {
            mScenesContainer.setVisibility(View.VISIBLE);
            mRbCustom.setVisibility(View.VISIBLE);
            dot(true);
            mRbCar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(tags = { @Tag("createShopScene") })
    public void onCreateShopScene(Object Object) {
        if (mRbShop.getVisibility() != View.VISIBLE) {
            mScenesContainer.setVisibility(View.VISIBLE);
            mRbCustom.setVisibility(View.VISIBLE);
            dot(true);
            mRbShop.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(tags = { @Tag("addEquipment") })
    public void addEquipment(Integer selectedType) {
        // With the empty placeholder showing, the screen goes straight to custom. Otherwise the
        // tab matching the type is checked, which fires the tab listener, and the type is
        // re-posted as "refreshSpecifyScene". For example, type 2 checks the car tab, which calls
        // selectCarScene(null), and then posts 2.
        if (mLlNoEquipment.getVisibility() == View.VISIBLE) {
            mRbCustom.setChecked(true);
            mCustomPresenter.custom();
        } else {
            if (selectedType == 1) {
                mRbShop.setChecked(true);
            } else if (selectedType == 3) {
                mRbHouse.setChecked(true);
            } else if (selectedType == 2) {
                mRbCar.setChecked(true);
            } else {
                mRbCustom.setChecked(true);
            }
            RxBus.get().post("refreshSpecifyScene", selectedType);
        }
    }

    /**
     * 拖动按钮的监听
     * 提供触摸事件
     */
    @NonNull
    private View.OnTouchListener getAd() {
        // DOWN records the start point and time. MOVE shifts the view by the finger's delta and
        // clamps it. UP decides by elapsed time whether the gesture is consumed.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //event.getRawX();  是触摸位置相对于屏幕的坐标

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        screenHeight = relativelayout_out.getBottom();
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        isClick = false;
                        startTime = System.currentTimeMillis();
                    }
                    break;
                    //手指 移动
                    case MotionEvent.ACTION_MOVE: {
                        isClick = true;
                        int dx = (int) event.getRawX() - lastX;//拖动的距离
                        int dy = (int) event.getRawY() - lastY;
                        // Example: left 700, width 250, screenWidth 1080 and dx +200 give left 900
                        // and right 1150. That exceeds 1080, so right becomes 1080 and left 830,
                        // keeping the width.
                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;
                        //设置移动的按钮的范围不能超过屏幕的宽和高
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        // Top and bottom are clamped the same way. The bottom limit is
                        // screenHeight, which ACTION_DOWN has just set to the container's bottom.
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }


                        //修改拖动图片的 topMargin 与 leftMargin
                        layoutParams.topMargin = top;
                        layoutParams.leftMargin = left;
                        v.setLayoutParams(layoutParams);
                        // The last point is reset so that the next move's delta is measured from
                        // this event.
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                    }
                    break;

                    case MotionEvent.ACTION_UP: {
                        endTime = System.currentTimeMillis();
                        // A press longer than 100 ms counts as a drag and is consumed, even if the
                        // finger did not move. For example, a 60 ms tap returns false. This
                        // overrides the true set during MOVE.
                        if ((endTime - startTime) > 100) {
                            isClick = true;
                        } else {
                            isClick = false;
                        }
                    }
                    break;
                    default:
                        break;
                }

                // The container is redrawn after every event, whichever branch ran.
                relativelayout_out.invalidate();
                return isClick;
            }
        };
    }

    /**
     * 获取整个屏幕的大小
     */
    private void adLp() {
        // Reads the full display size into screenWidth and screenHeight before the drag listener
        // needs them.
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(d);
        screenWidth = d.widthPixels; // 宽  手机屏幕
        screenHeight = d.heightPixels;// 高   手机屏幕

        //布局中小图片的大小
        layoutParams = new RelativeLayout.LayoutParams(250, 250); // 拖动图片的布局参数
        layoutParams.leftMargin = screenWidth - 250;   // 控件的leftMargin
        layoutParams.topMargin = screenHeight - 800;    // 控件的topMargin
        linear_dragPictrues.setLayoutParams(layoutParams); // 使设置好的布局参数应用到拖动图片
    }

    //定义 dp 转 px 的函数
    // convert dp to its equivalent px
    private int dp2px(float dpValue) {
        // Multiplies by display density and adds 0.5 so the int cast rounds to nearest. For
        // example, 10 dp at density 3 gives 30.5, which becomes 30 px.
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //得到图片的地址：优先本地缓存，否则请求网络
    private void getPicture() {
        //从本地根据key取数据
        String isNetFlage = getActivity().getSharedPreferences("adImg", Context.MODE_PRIVATE).getString("adImgResult", "");
        if (isNetFlage == null || isNetFlage.equals("")) {
            // The progress overlay stays up until showAd hides it.
            webview_progressbar.setVisibility(View.VISIBLE);

            //进入主页面，网络请求图片
            Disposable subscribe = HttpRetrofit.infoGroupRetrofiHolder.retrofit.create(CustomApi.class)
                    .listAppConfig("4.0")
                    .compose(HTTPExceptionConvert.composeAction(bindToLifecycle()))
                    .subscribe(new Consumer<PictureResp>() {
                        @Override
                        public void accept(PictureResp pictureResp) throws Exception {
                            Log.i("------", "----" + pictureResp.getCode());
                            mPictureResp = pictureResp;
                            showAd();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
            // The subscription is handed to the base class's disposable method.
            disposable(subscribe);
        } else {
            //转成bean对象
            mPictureResp = JsonApiManager.getJsonApi().parseObject(isNetFlage, PictureResp.class);
            //显示图片

            showAd();
        }

    }

    /**
     * 1、展示上面的广告时，不展示右下广告
     * 2、不展示上面的广告时，展示右下广告
     */
    private void showAd() {
        // showState 0 means hidden. Both states 0: nothing is shown. Banner 0 and corner nonzero:
        // the corner image is loaded and shown. Banner nonzero: the banner shows, and a nonzero
        // corner image is loaded but kept hidden until the banner is closed or tapped. Every
        // branch clears the progress overlay.
        if (mPictureResp.pictureResult.upFlow.showState == 0) { //不展示上面的广告
            showUpAd(false);
            //关闭主页面进度条
            webview_progressbar.setVisibility(View.GONE);
            if (mPictureResp.pictureResult.righFlow.showState == 0) {//关闭,直接显示主页面，关闭进度条,什么都不显示

            } else {//展示 右侧广告
                Glide.with(getContext()).load(mPictureResp.pictureResult.righFlow.imag).into(image_picture_small);
                showRightAd(true);
            }
        } else { //展示上面的广告
            //显示图片
            Glide.with(getContext()).load(mPictureResp.pictureResult.upFlow.imag).into(picture_guanggao);
            showUpAd(true);
            //关闭主页面进度条
            webview_progressbar.setVisibility(View.GONE);
            if (mPictureResp.pictureResult.righFlow.showState == 0) {//关闭,直接显示上面的广告

            } else {
                //加载右侧广告图片，暂不显示
                Glide.with(getContext()).load(mPictureResp.pictureResult.righFlow.imag).into(image_picture_small);
                showRightAd(false);
            }
        }
    }

    /**
     * 当前显示 true/false
     */
    private void showUpAd(boolean isShow) {
        relative_guanggao.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    private void showRightAd(boolean isShow) {
        linear_dragPictrues.setVisibility(isShow?View.VISIBLE:View.GONE);//拖动按钮所在的布局
    }

    @OnClick({ R.id.image_picture_guan })
    public void onClose() {
        //当用户点击关闭按钮时，关闭上面的广告
        showUpAd(false);
        //展示右下广告
        if (mPictureResp != null && mPictureResp.pictureResult.righFlow.showState != 0) {
            showRightAd(true);
        }
    }

    @OnClick({ R.id.image_picture_delet })
    public void onDelete() {
        //点击右下角的关闭图片时，拖动图片消失
        showRightAd(false);
    }

    @OnClick({ R.id.image_picture_small })
    public void onDrag() {
        // The session id is added as a query parameter. It is joined with "&" when the link
        // already contains "?" and with "?" when it does not. The web route then gets the title,
        // the link and share data, and the corner image is hidden.
        String url = mPictureResp.pictureResult.righFlow.url;

        String sessionID = UserData.getSessinId();
        String urls;
        if (url.contains("?")) {
            urls = url + "&" + "sessionId=" + sessionID;
        } else {
            urls = url + "?" + "sessionId=" + sessionID;
        }

        ARouter.getInstance()
                .build("/app/JxWeb")
                .withString("name", mPictureResp.pictureResult.righFlow.title)
                .withString("url", urls)
                .withString("sharetitle", mPictureResp.pictureResult.righFlow.title)
                .withString("shareimage", mPictureResp.pictureResult.righFlow.imag)
                .navigation();

        //点击事件跳转到广告的链接页面
        //点击事件结束以后，拖动要消失
        //关闭拖动按钮所在的布局
        showRightAd(false);


    }

    @OnClick({ R.id.picture_guanggao })
    public void guanggao() {
        // Builds the link the same way as onDrag. After navigating, the banner is hidden and a
        // corner image with a nonzero state is revealed in its place.
        String url = mPictureResp.pictureResult.upFlow.url;

        String sessionID = UserData.getSessinId();
        String urls;
        if (url.contains("?")) {
            urls = url + "&" + "sessionId=" + sessionID;
        } else {
            urls = url + "?" + "sessionId=" + sessionID;
        }
        ARouter.getInstance()
                .build("/app/JxWeb")
                .withString("name", mPictureResp.pictureResult.upFlow.title)
                .withString("url", urls)
                .withString("sharetitle", mPictureResp.pictureResult.upFlow.title)
                .withString("shareimage", mPictureResp.pictureResult.upFlow.imag)
                .navigation();

        //点击事件结束以后，广告消失
        //关闭上面的广告
        showUpAd(false);
        if (mPictureResp.pictureResult.righFlow.showState == 0) {
            //右侧广告不展示
        } else {
            showRightAd(true);
        }
    }

    /**
     * 显示城市
     */
    @Override
    public void setNewCity(String city, AMapLocation aMapLocation) {
        // The views are unbound once the view is destroyed.
        if (tv_city != null) {
            tv_city.setText(city);
        }
    }

    @Subscribe(tags = { @Tag("cityName") })
    public void cityName(String cityname) {
        // Shows the name carried by a "cityName" bus event.
        tv_city.setText(cityname);

    }

    @OnClick({ R.id.ll_city })
    public void chooseCity() {
        // This only navigates. The city label changes when a new name arrives through cityName or
        // setNewCity.
        ARouter.getInstance().build("/app/choosecity").navigation();
        //选择城市之后，城市名称更改
    }


    /**
     * 添加设备
     */
    @OnClick({ R.id.layout_add })
    public void onAddEquipment() {
        // A logged-in user gets the add-from flag set to true and the add-devices screen.
        // Otherwise the login screen opens.
        if (UserData.getLoginStatus()) {
            EquipmentSpUtils.addEquipmentAddFrom(true);
            ARouter.getInstance().build("/app/function/adddevices").navigation();
        } else {
            ARouter.getInstance().build("/app/user/login").navigation();
        }
    }

    @Override
    public LifecycleTransformer<CustomResp> getLife() {
        // Custom responses are bound until DESTROY, so unlike home responses they are still
        // delivered after DESTROY_VIEW.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /*////////////////////////////////////////////*/
    /*-----------------Guide--------------------*/
    /*////////////////////////////////////////////*/
    @OnClick(R.id.root_mask_layer)
    public void onGuideLayerClick() {
        // Tapping the mask hides the mask layer but leaves the guide images' own visibility
        // unchanged. The next settingGuide or addDeviceGuide sets all four again.
        goneGuide();
    }

    /**
     * 设置场景引导
     */
    private void settingGuide() {
        // Shows the mask and the scene-setting pair of images, and hides the add-device pair, so
        // only one guide is visible at a time.
        mRootMaskLayer.setVisibility(View.VISIBLE);
        mIvGuideSetting.setVisibility(View.VISIBLE);
        mIvGuideSettingTxt.setVisibility(View.VISIBLE);
        mIvGuideAddDevice.setVisibility(View.GONE);
        mIvGuideAddDeviceTxt.setVisibility(View.GONE);
    }

    /**
     * 添加设备引导
     */
    private void addDeviceGuide() {
        // The mirror of settingGuide: the add-device pair is shown and the scene-setting pair
        // hidden.
        mRootMaskLayer.setVisibility(View.VISIBLE);
        mIvGuideSetting.setVisibility(View.GONE);
        mIvGuideSettingTxt.setVisibility(View.GONE);
        mIvGuideAddDevice.setVisibility(View.VISIBLE);
        mIvGuideAddDeviceTxt.setVisibility(View.VISIBLE);
    }

    private void goneGuide() {
        mRootMaskLayer.setVisibility(View.GONE);
    }
}
