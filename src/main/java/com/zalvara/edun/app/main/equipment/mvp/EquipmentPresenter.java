/*
 * Drives an equipment list screen that shows the devices of one shop, car or home scene, or a
 * combined custom view. Scene-select bus events set mSceneType, and getScenes then fetches that
 * type's scene over Retrofit; handleShopResp, handleCarResp and handleHomeResp cache the response
 * and scene list and push the device rows, title and switch state to the view. mSceneId is shared
 * by all three types: a positive id asks for that scene, and -1 asks for the server's default. The
 * presenter receives RxBus and EventBus events only between onViewCreated and onDestroyView.
 */
package com.zalvara.edun.app.main.equipment.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import base1.HomeIndexModel;
import base1.MessagePush;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.car_equipments.CarEquipmentApi;
import com.zalvara.edun.api.car_equipments.CarEquipmentsModel;
import com.zalvara.edun.api.car_equipments.CarModel;
import com.zalvara.edun.api.car_equipments.HomeCarResp;
import com.zalvara.edun.api.car_equipments.OBDModel;
import com.zalvara.edun.api.custom.CustomApi;
import com.zalvara.edun.api.custom.CustomHomeModel;
import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.api.custom.HostShopResp;
import com.zalvara.edun.api.custom.ShopEquipment;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.api.scene.home.HomeModel;
import com.zalvara.edun.app.car.CarController;
import com.zalvara.edun.app.home.HomeController;
import com.zalvara.edun.app.home.RequestLockController;
import com.zalvara.edun.app.home.api.HostHomeApi;
import com.zalvara.edun.app.main.IController;
import com.zalvara.edun.app.model.index.HomeDetailResp;
import com.zalvara.edun.app.shop.ShopController;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.custom.CustomGroupTitle;
import com.zalvara.edun.equipment.video.rxbus.SortChannelRxBus;
import com.zalvara.edun.scene.selector.SceneSelectorModel;
import com.zalvara.edun.scene.selector.rxbus.SceneSelectorRxBus;
import com.zalvara.edun.user.login.rxbus.LoginStatusMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds one list of pending requests per scene type, so switching type can cancel the other types'
 * requests before new data arrives.
 */
public class EquipmentPresenter extends AbsEquipmentPresenter {

    // 1 = shop, 2 = car, 3 = home, 4 = custom
    private int mSceneType;

    /**
     * The selected scene id for the current type, or -1 for none. Positive values make getScenes
     * request that scene; -1 makes it request the default scene.
     */
    private int mSceneId = -1;
    /**
     * The scene lists from the last car, home or shop response. They feed getScenesSelector and
     * the switch-enable count, and clearCacheData or onDestroy empties them.
     */
    private List<CarModel> mCars;
    private List<HomeModel> mHomes;
    private List<ShopEquipment> mShops;

    /**
     * Requests started for each scene type. They are kept so disposable(...) can cancel a type's
     * in-flight calls when another type is loaded or on logout.
     */
    private List<Disposable> mHomesDisposable = new ArrayList<>();
    private List<Disposable> mShopsDisposable = new ArrayList<>();
    private List<Disposable> mCarsDisposable = new ArrayList<>();

    /**
     * The last successful full response for each type. The select*Scene handlers redraw from it at
     * once, before the new fetch in getScenes returns.
     */
    private HomeCarResp mHomeCarResp;
    private HostShopResp mHostShopResp;
    private HomeDetailResp mHomeDetailResp;

    /**
     * Created lazily, one per type, and reused on later switches, so the view gets the same
     * instance each time.
     */
    private ShopController mShopController;
    private HomeController mHomeController;
    private CarController mCarController;

    public EquipmentPresenter(IViewEquipmentList view, Context context) {
        super(view, context);
    }

    @Override
    public void updateSceneType(int sceneType) {
        // A custom scene has no single scene id, so the id is dropped. A later switch back to
        // shop, car or home then starts from the default scene.
        if (sceneType == 4) {
            mSceneId = -1;
        }
        this.mSceneType = sceneType;
        generateController();
    }

    /**
     * Maps mSceneType to its controller. Type 4, and any value other than 1, 2 or 3, leaves
     * controller null, so the view keeps whatever controller it already had.
     */
    private void generateController() {
        IController controller = null;
        if (mSceneType == 1) {
            if (mShopController == null) mShopController = new ShopController();
            controller = mShopController;
        } else if (mSceneType == 3) {
            if (mHomeController == null) mHomeController = new HomeController();
            controller = mHomeController;
        } else if (mSceneType == 2) {
            if (mCarController == null) mCarController = new CarController();
            controller = mCarController;
        }

        if (controller != null) getView().updateController(controller);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes the @Subscribe methods below. RxBus handles the tag-based ones, and EventBus
        // handles onReceiveMessage.
        RxBus.get().register(this);
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in onViewCreated, so no bus delivers events to this presenter
        // after its view is gone.
        RxBus.get().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the current scene type's data. The other two types' requests are cancelled first, so a
     * late reply from a previous tab cannot overwrite this one's list.
     */
    @Override public void getScenes() {
        if (mSceneType == 3) {
            disposable(mCarsDisposable);
            disposable(mShopsDisposable);
            getView().titleBarVisibility(true);
            // An empty or unknown cached list means the saved id may belong to another type or to
            // a deleted scene. Falling back to -1 requests the default scene.
            if (mHomes == null || mHomes.size() == 0) {
                mSceneId = -1;
            }
            // Example: after the user picks home 7, mSceneId is 7 and getHomeList(7) runs. On a
            // fresh start it is -1, so the parameterless call returns the default home.
            if (mSceneId > 0) {
                mHomesDisposable.add(HttpRetrofit.homeRetrofitHolder
                        .retrofit
                        .create(HostHomeApi.class)
                        .getHomeList(mSceneId)
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getHomeEquipmentsLife()))
                        .subscribe(homeResp(), homeError()));
            } else {
                mHomesDisposable.add(HttpRetrofit.homeRetrofitHolder
                        .retrofit
                        .create(HostHomeApi.class)
                        .getHomeList()
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getHomeEquipmentsLife()))
                        .subscribe(homeResp(), homeError()));
            }
        } else if (mSceneType == 1) {
            // Same flow as the home branch, using the shop API and the shop lifecycle hook.
            disposable(mCarsDisposable);
            disposable(mHomesDisposable);
            getView().titleBarVisibility(true);
            if (mShops == null || mShops.size() == 0) {
                mSceneId = -1;
            }
            // A positive id fetches that shop. Otherwise the server picks the shop, and
            // handleShopResp later records its id in mSceneId.
            if (mSceneId > 0) {
                mShopsDisposable.add(HttpRetrofit.jxo2oRetrofitHolder
                        .retrofit
                        .create(CustomApi.class)
                        .shopScenes(mSceneId)
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getShopEquipmentsLife()))
                        .subscribe(shopResp(), shopError()));
            } else {
                mShopsDisposable.add(HttpRetrofit.jxo2oRetrofitHolder
                        .retrofit
                        .create(CustomApi.class)
                        .shopScenes()
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getShopEquipmentsLife()))
                        .subscribe(shopResp(), shopError()));
            }
        } else if (mSceneType == 2) {
            // Same flow again for cars. The result reaches carResp, which retries once with the
            // default car if the chosen car returns no equipment.
            disposable(mShopsDisposable);
            disposable(mHomesDisposable);
            getView().titleBarVisibility(true);
            if (mCars == null || mCars.size() == 0) {
                mSceneId = -1;
            }
            if (mSceneId > 0) {
                mCarsDisposable.add(HttpRetrofit.carsRetrofitHolder
                        .retrofit
                        .create(CarEquipmentApi.class)
                        .cars(mSceneId)
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getHomeCarEquipmentsLife()))
                        .subscribe(carResp(), carError()));
            } else {
                mCarsDisposable.add(HttpRetrofit.carsRetrofitHolder
                        .retrofit
                        .create(CarEquipmentApi.class)
                        .cars()
                        .compose(HTTPExceptionConvert.composeAction(
                                getView().getHomeCarEquipmentsLife()))
                        .subscribe(carResp(), carError()));
            }
        }
    }

    /**
     * Empties the adapter and forgets the selected id. Cached responses and scene lists stay, so
     * only a new fetch or a cached redraw fills the list again.
     */
    @Override public void clearEquipment() {
        mSceneId = -1;
        getView().getAdapter().refreshData(new ArrayList<MultiItemEntity>());
    }

    /**
     * Disposes each subscription that is still active, then empties the list. Skipping clear()
     * would let the list grow with dead entries on every tab switch.
     */
    private void disposable(List<Disposable> disposables) {
        for (int i = 0; i < disposables.size(); i++) {
            if (!disposables.get(i).isDisposed()) disposables.get(i).dispose();
        }
        disposables.clear();
    }

    /**
     * Builds the custom view as flat adapter rows: a group title row, then that scene's devices,
     * for each shop, then each car, then each home. Example: one shop with 2 devices and one home
     * with 1 gives 5 rows.
     */
    @Override public void refreshCustom(CustomResp custom) {
        // The type is set even when custom is null, so bus handlers that check for type 4 still
        // redirect to refreshCustomScene.
        mSceneType = 4;
        getView().titleBarVisibility(false);

        // With no payload the method returns before touching the adapter, so the existing rows and
        // isExist state are left as they were.
        if (custom == null || custom.mCustom == null) return;
        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
        if (custom.mCustom.mShops != null && custom.mCustom.mShops.size() > 0) {
            List<HostShopModel> shops = custom.mCustom.mShops;
            int shopLength = shops == null ? 0 : shops.size();
            for (int i = 0; i < shopLength; i++) {
                HostShopModel shop = shops.get(i);
                multiItemEntities.add(new CustomGroupTitle(shop.getSceneName()));
                List<DeviceDataModel> shopDeviceDatas = shop.getDeviceDatas();
                // The rows share the same model objects that setShopEquipment stamps on the next
                // line, so the adapter sees the scene fields even though they are set after
                // adding.
                multiItemEntities.addAll(shopDeviceDatas);
                setShopEquipment(shop, shopDeviceDatas);
            }
        }

        if (custom.mCustom.mCars != null && custom.mCustom.mCars.size() > 0) {
            List<CarEquipmentsModel> cars = custom.mCustom.mCars;
            int carLength = cars.size();
            for (int i = 0; i < carLength; i++) {
                CarEquipmentsModel car = cars.get(i);
                multiItemEntities.add(new CustomGroupTitle(car.mSceneName));
                multiItemEntities.addAll(car.mObds);
                setCarEquipment(car, car.mObds);
            }
        }

        if (custom.mCustom.mHomes != null && custom.mCustom.mHomes.size() > 0) {
            List<CustomHomeModel> homes = custom.mCustom.mHomes;
            for (int i = 0; i < homes.size(); i++) {
                CustomHomeModel home = homes.get(i);
                multiItemEntities.add(new CustomGroupTitle(home.mSceneName));
                multiItemEntities.addAll(home.mEquipments);
                List<HomeEquipmentModel> equipments = home.mEquipments;
                setHomeEquipment(home.mAccountType, home.mSceneId, equipments);
            }
        }
        // isExist is true if any row was added, group titles included. A custom view with one
        // empty shop therefore still counts as non-empty.
        isExistEquipment(multiItemEntities);
        getView().getAdapter().refreshData(multiItemEntities);
    }

    /**
     * Writes the car's scene id into every OBD in car.mObds, so a tapped row can tell which car it
     * belongs to.
     */
    private void setCarEquipment(CarEquipmentsModel car, List<OBDModel> obDs) {
        int length = car.mObds.size();
        for (int i = 0; i < length; i++) {
            car.mObds.get(i).mSceneId = car.getSceneId();
        }
    }

    /**
     * Copies the shop's scene id, name, account type, patrol-record flag and the shop model itself
     * onto each device. A null device list is treated as zero devices.
     */
    private void setShopEquipment(HostShopModel shop, List<DeviceDataModel> shopDeviceDatas) {
        int length = shopDeviceDatas == null ? 0 : shopDeviceDatas.size();
        for (int j = 0; j < length; j++) {
            DeviceDataModel deviceData = shopDeviceDatas.get(j);
            deviceData.setIsShowPatrolRecord(shop.getIsShowPatrolRecord());
            deviceData.mScendId = shop.getSceneId();
            deviceData.mSceneName = shop.getSceneName();
            deviceData.mShopModel = shop;
            deviceData.mAccountType = shop.getAccountType();
        }
    }

    /**
     * Tags each home device with its home id and account type. A null list is treated as empty.
     */
    private void setHomeEquipment(int accountType, int sceneId, List<HomeEquipmentModel> list) {
        int length = list == null ? 0 : list.size();
        for (int i = 0; i < length; i++) {
            HomeEquipmentModel homeEquipmentModel = list.get(i);
            homeEquipmentModel.mHomeId = sceneId;
            homeEquipmentModel.mAccountType = accountType;
        }
    }

    /**
     * Switching to the car tab first redraws from the cached response, if there is one and an id
     * is selected, so the list is not blank while getScenes reloads it.
     */
    @Subscribe(tags = { @Tag("selectCarScene") })
    public void selectCarScene(Object object) {
        mSceneType = 2;
        generateController();
        // With no cache or no selected id, the list and title are cleared instead of showing
        // another type's stale rows.
        if (mHomeCarResp == null || mSceneId == -1) {
            clearEquipment();
            getView().updateSceneMixedName("");
        } else {
            handleCarResp(mHomeCarResp);
        }
        getScenes();
    }

    /**
     * Shop counterpart of selectCarScene: it sets the type, redraws from the cached shop response
     * when possible, then refetches.
     */
    @Subscribe(tags = { @Tag("selectShopScene") })
    public void selectShopScene(Object object) {
        mSceneType = 1;
        generateController();
        if (mHostShopResp == null || mSceneId == -1) {
            clearEquipment();
            getView().updateSceneMixedName("");
        } else {
            handleShopResp(mHostShopResp);
        }
        getScenes();
    }

    /**
     * Home counterpart of selectCarScene, using the cached HomeDetailResp.
     */
    @Subscribe(tags = { @Tag("selectHomeScene") })
    public void selectHomeScene(Object object) {
        mSceneType = 3;
        generateController();
        if (mHomeDetailResp == null || mSceneId == -1) {
            clearEquipment();
            getView().updateSceneMixedName("");
        } else {
            handleHomeResp(mHomeDetailResp);
        }
        getScenes();
    }

    /**
     * Custom data arrives in the event itself, so nothing is fetched. The list is cleared first,
     * then rebuilt from the payload by refreshCustom.
     */
    @Subscribe(tags = { @Tag("selectCustomScene") })
    public void selectCustomScene(CustomResp customResp) {
        mSceneType = 4;
        clearEquipment();
        generateController();
        getView().updateSceneMixedName("");
        refreshCustom(customResp);
    }

    @Subscribe(tags = { @Tag("replaceCarScene") })
    public void replaceCarScene(SceneSelectorRxBus sceneSelectorRxBus) {
        // This request is stored in mCarsDisposable, so a later tab switch cancels it.
        mCarsDisposable.add(HttpRetrofit.carsRetrofitHolder
                .retrofit
                .create(CarEquipmentApi.class)
                .cars(sceneSelectorRxBus.getSceneId())
                .compose(HTTPExceptionConvert.composeAction(getView().getHomeCarEquipmentsLife()))
                .subscribe(carResp(), carError()));
    }

    /**
     * After a scene of the given type is deleted, only that type's scene list is reloaded. The
     * fetch handlers then refresh the count and the switch state.
     */
    @Subscribe(tags = { @Tag("deleteScene") })
    public void deleteScene(Integer mType) {
        if (mType == 3) {
            fetchHomeScene();
        } else if (mType == 2) {
            fetchCarScene();
        } else if (mType == 1) {
            fetchShopScene();
        }
    }

    @Subscribe(tags = { @Tag("addOrDeleteCarScene") })
    public void refreshCarScene(Object object) {
        // Ignored unless the car tab is active. The car list is refreshed again by getScenes when
        // the user returns to that tab.
        if (mSceneType != 2) return;
        fetchCarScene();
    }

    /**
     * Fetches only the car list, through queryCarResp. It updates the count and the switch without
     * changing the shown equipment.
     */
    private void fetchCarScene() {
        disposable(HttpRetrofit.carsRetrofitHolder
                .retrofit
                .create(CarEquipmentApi.class)
                .cars()
                .compose(HTTPExceptionConvert.composeAction(getView().getHomeCarEquipmentsLife()))
                .subscribe(queryCarResp(), carError()));
    }

    @Subscribe(tags = { @Tag("refreshSpecifyScene") })
    public void onRefreshSpecifyScene(Integer position) {
        // In the custom view the refresh is handed on as a refreshCustomScene post, and the
        // position argument is not checked.
        if (mSceneType == 4) {
            RxBus.get().post("refreshCustomScene", new Object());
            return;
        }
        // Integer position is unboxed here. Only a refresh aimed at the active type (1 shop, 2
        // car, 3 home) reloads anything.
        if (position != mSceneType) return;
        getScenes();
    }

    /**
     * Same as onRefreshSpecifyScene, but it resets mSceneId first, so the default scene is loaded
     * instead of the current one.
     */
    @Subscribe(tags = { @Tag("initSpecifyScene") })
    public void onInitSpecifyScene(Integer position) {
        if (mSceneType == 4) {
            RxBus.get().post("refreshCustomScene", new Object());
            return;
        }
        if (position != mSceneType) return;
        mSceneId = -1;
        getScenes();
    }

    /**
     * Only status 2 acts here: it clears the shown list and every cache.
     */
    @Subscribe(tags = { @Tag("loginStatus") })
    public void loginStatus(LoginStatusMessage logStatus) {
        if (logStatus.getLoginStatus() == 2) {
            clearEquipment();
            clearCacheData();
        }
    }

    /**
     * Drops the cached lists and responses and cancels every pending request. No reply from the
     * earlier session can then repopulate the screen.
     */
    private void clearCacheData() {
        if (mCars != null) mCars.clear();
        if (mHomes != null) mHomes.clear();
        if (mShops != null) mShops.clear();
        mHomeCarResp = null;
        mHostShopResp = null;
        mHomeDetailResp = null;
        disposable(mHomesDisposable);
        disposable(mShopsDisposable);
        disposable(mCarsDisposable);
    }

    /**
     * The car error consumer has an empty body. A failed car request does not change the screen
     * here, so the last data stays shown.
     */
    @NonNull private Consumer<Throwable> carError() {
        return new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
            }
        };
    }

    /**
     * Used only for list refreshes. It stores the new car list and updates the switch state; for
     * example, 1 car disables the switch and 2 cars enable it.
     */
    @NonNull private Consumer<HomeCarResp> queryCarResp() {
        return new Consumer<HomeCarResp>() {
            @Override public void accept(HomeCarResp homeCarResp) throws Exception {
                mCars = homeCarResp.mCars;
                int size = mCars == null ? 0 : mCars.size();
                getView().enableSwitch(size > 1);
                getView().sceneCount(2, size);
            }
        };
    }

    /**
     * A reply with no equipment means the requested car is not usable. If a specific id was asked
     * for, the id is reset and the default car is fetched once.
     */
    @NonNull private Consumer<HomeCarResp> carResp() {
        return new Consumer<HomeCarResp>() {
            @Override public void accept(HomeCarResp resp) throws Exception {
                if (resp.mEquipments != null) {
                    handleCarResp(resp);
                } else {
                    // The mSceneId > -1 check stops the retry from looping: once the id is -1, an
                    // empty default reply ends here.
                    if (mSceneId > -1) {
                        mSceneId = -1;
                        getScenes();
                    }
                }
            }
        };
    }

    /**
     * Applies a car response to the screen. Replies with a non-zero code are ignored, so the cache
     * and the view keep the earlier data.
     */
    private void handleCarResp(HomeCarResp resp) {
        if (resp == null) return;
        if (resp.getCode() != 0) return;
        mHomeCarResp = resp;
        CarEquipmentsModel car = resp.mEquipments;
        // The id from the server replaces the requested one. A default-scene fetch therefore pins
        // the shown car for later refreshes.
        mSceneId = car.getSceneId();
        mCars = resp.mCars;
        int sceneSize = resp.mCars == null ? 0 : resp.mCars.size();
        getView().enableSwitch(sceneSize > 1);
        getView().sceneCount(2, sceneSize);
        getView().updateSceneMixedName(car.getSceneName());
        getView().onCarScene(resp, mSceneType);

        // A new list holding the same OBD objects, so the scene ids stamped on the next line
        // appear in the adapter rows.
        ArrayList<MultiItemEntity> multiItemEntities = new ArrayList<>(car.mObds);
        setCarEquipment(car, car.mObds);
        getView().getAdapter().refreshData(multiItemEntities);
        isExistEquipment(multiItemEntities);
        isShowAddDeviceGuide(multiItemEntities, 2);
    }

    /**
     * Reports to the view whether the list has any rows at all.
     */
    private void isExistEquipment(List<MultiItemEntity> multiItemEntities) {
        if (multiItemEntities.size() == 0) {
            getView().isExist(false);
        } else {
            getView().isExist(true);
        }
    }

    /**
     * Asks for the add-device guide only when the given type's list is empty. The type number
     * tells the view which guide to show.
     */
    private void isShowAddDeviceGuide(List<MultiItemEntity> multiItemEntities, int sceneType) {
        if (multiItemEntities.size() == 0) {
            getView().isShowAddDeviceGuide(true, sceneType);
        } else {
            getView().isShowAddDeviceGuide(false, sceneType);
        }
    }

    /**
     * Builds the selector entries for the active type from its cached list. The custom type, or a
     * null list, gives an empty selector.
     */
    @Override public ArrayList<SceneSelectorModel> getScenesSelector() {
        ArrayList<SceneSelectorModel> models = new ArrayList<>();
        if (mSceneType == 2 && mCars != null) {
            for (int i = 0; i < mCars.size(); i++) {
                // Cars are labelled with mCard and use mId as the id. Shops use their scene name
                // and scene id, and homes use mName and mId.
                models.add(new SceneSelectorModel(mCars.get(i).mCard, mCars.get(i).mId));
            }
        } else if (mSceneType == 1 && mShops != null) {
            for (int i = 0; i < mShops.size(); i++) {
                models.add(new SceneSelectorModel(mShops.get(i).getSceneName(),
                        mShops.get(i).getSceneId()));
            }
        } else if (mSceneType == 3 && mHomes != null) {
            for (int i = 0; i < mHomes.size(); i++) {
                models.add(new SceneSelectorModel(mHomes.get(i).mName, mHomes.get(i).mId));
            }
        }

        return models;
    }

    /**
     * The shop error consumer has an empty body, so a failed shop request leaves the current
     * screen unchanged.
     */
    @NonNull private Consumer<Throwable> shopError() {
        return new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
            }
        };
    }

    /**
     * The shop counterpart of carResp. A null result with a chosen id falls back once to the
     * default shop.
     */
    @NonNull private Consumer<HostShopResp> shopResp() {
        return new Consumer<HostShopResp>() {
            @Override public void accept(HostShopResp resp) throws Exception {
                if (resp.getResult() != null) {
                    handleShopResp(resp);
                } else {
                    if (mSceneId > -1) {
                        mSceneId = -1;
                        getScenes();
                    }
                }
            }
        };
    }

    /**
     * Applies a shop response. The title is the scene name and the shop number joined by a space,
     * with nulls shown as empty; for example, name "North" and number "12" give "North 12".
     */
    private void handleShopResp(HostShopResp resp) {
        if (resp == null || resp.getResult() == null) return;
        if (resp.getCode() != 0) return;
        this.mHostShopResp = resp;
        // getResult() was checked non-null above, so this branch always runs here. It records the
        // shop id, redraws the rows and updates the title.
        HostShopModel mShop = this.mHostShopResp.getResult();
        if (mShop != null) {
            mSceneId = mShop.getSceneId();
            getView().onShopScene(mShop);
            setShopEquipment(mShop, mShop.getDeviceDatas());
            ArrayList<MultiItemEntity> multiItemEntities =
                    new ArrayList<>(mShop.getDeviceDatas());
            isExistEquipment(multiItemEntities);
            isShowAddDeviceGuide(multiItemEntities, 1);
            String sceneName = mShop.getSceneName();
            String no = mShop.getShopNo();
            if (no == null) no = "";
            if (sceneName == null) sceneName = "";
            getView().updateSceneMixedName(sceneName + " " + no);
            getView().getAdapter().refreshData(multiItemEntities);
        }
        // The switch is enabled only when the user has more than one shop, and the count goes to
        // the view under type 1.
        int shopSize = mHostShopResp.getShoplist() == null ? 0
                : mHostShopResp.getShoplist().size();
        getView().enableSwitch(shopSize > 1);
        getView().sceneCount(1, shopSize);
        this.mShops = resp.getShoplist();
    }

    /**
     * Requests the shop picked in the selector. The request is stored with the shop subscriptions,
     * so a later switch to another type cancels it.
     */
    @Subscribe(tags = { @Tag("replaceShopScene") })
    public void replaceShopScene(SceneSelectorRxBus sceneSelectorRxBus) {
        mShopsDisposable.add(HttpRetrofit.jxo2oRetrofitHolder
                .retrofit
                .create(CustomApi.class)
                .shopScenes(sceneSelectorRxBus.getSceneId())
                .compose(HTTPExceptionConvert.composeAction(getView().getShopEquipmentsLife()))
                .subscribe(shopResp(), shopError()));
    }

    /**
     * Runs only while the shop tab is active, like refreshCarScene.
     */
    @Subscribe(tags = { @Tag("addOrDeleteShopScene") })
    public void refreshShopScene(Object object) {
        if (mSceneType != 1) return;
        fetchShopScene();
    }

    /**
     * Reloads the shop list through queryNewResp. Its error consumer is empty, so a failure
     * changes nothing on screen.
     */
    private void fetchShopScene() {
        disposable(HttpRetrofit.jxo2oRetrofitHolder
                .retrofit
                .create(CustomApi.class)
                .shopScenes()
                .compose(HTTPExceptionConvert.composeAction(getView().getShopEquipmentsLife()))
                .subscribe(queryNewResp(), new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * A reorder event reloads the active type's scene, or asks the custom view to refresh itself.
     */
    @Subscribe(tags = { @Tag("sortChannel") })
    public void onSortChannel(SortChannelRxBus sortChannelRxBus) {
        if (mSceneType == 4) {
            RxBus.get().post("refreshCustomScene", new Object());
            return;
        }
        getScenes();
    }

    /**
     * Unlike the car and home list handlers, this one also reloads the default shop's equipment,
     * and only when at least one shop exists and the shop tab is active.
     */
    @NonNull private Consumer<HostShopResp> queryNewResp() {
        return new Consumer<HostShopResp>() {
            @Override public void accept(HostShopResp resp) throws Exception {
                EquipmentPresenter.this.mShops = resp.getShoplist();
                int size = EquipmentPresenter.this.mShops == null ? 0
                        : EquipmentPresenter.this.mShops.size();
                getView().enableSwitch(size > 1);
                getView().sceneCount(1, size);
                if (size > 0 && mSceneType == 1) {
                    mSceneId = -1;
                    getScenes();
                }
            }
        };
    }

    /**
     * An EventBus subscriber delivered on the main thread, because it touches the adapter and the
     * RecyclerView.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveMessage(
            MessagePush messagePush) {
        // Only pushes with flag 194 are forwarded. Their id goes to the adapter together with the
        // recycler.
        if (messagePush != null && messagePush.getFlag() == 194) {
            getView().getAdapter()
                    .sendAlarmMessage(messagePush.getId(), getView().getRecycler());
        }
    }

    /**
     * Unlike the car and shop replace handlers, this one takes both the id and the type from the
     * event, then reloads through getScenes.
     */
    @Subscribe(tags = { @Tag("replaceHouseScene") })
    public void replaceHomeScene(SceneSelectorRxBus sceneSelectorRxBus) {
        mSceneId = sceneSelectorRxBus.getSceneId();
        mSceneType = sceneSelectorRxBus.getSceneType();
        getScenes();
    }

    /**
     * Forwards the event to the adapter with the fixed value 100.
     */
    @Subscribe(tags = { @Tag("lockKjxOpenSubscribe") })
    public void lockKjxOpenSuccess(Object object) {
        getView().getAdapter().openLockSuc(100);
    }

    /**
     * Home counterpart of refreshCarScene, gated on type 3.
     */
    @Subscribe(tags = { @Tag("addOrDeleteHomeScene") })
    public void refreshHomeScene(Object object) {
        if (mSceneType != 3) return;
        fetchHomeScene();
    }

    /**
     * Reloads the home list through queryNewHomeResp, which updates only the count and the switch.
     * Errors reach an empty consumer.
     */
    private void fetchHomeScene() {
        disposable(HttpRetrofit.homeRetrofitHolder
                .retrofit
                .create(HostHomeApi.class)
                .getHomeList()
                .compose(HTTPExceptionConvert.composeAction(getView().getHomeEquipmentsLife()))
                .subscribe(queryNewHomeResp(), new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * The home error consumer has an empty body, so a failed home request leaves the current
     * screen unchanged.
     */
    @NonNull private Consumer<Throwable> homeError() {
        return new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
            }
        };
    }

    /**
     * The home counterpart of carResp. A null result for a chosen home resets the id and fetches
     * the default home once.
     */
    @NonNull private Consumer<HomeDetailResp> homeResp() {
        return new Consumer<HomeDetailResp>() {
            @Override public void accept(HomeDetailResp resp) throws Exception {
                if (resp.getResult() != null) {
                    handleHomeResp(resp);
                } else {
                    if (mSceneId > -1) {
                        mSceneId = -1;
                        getScenes();
                    }
                }
            }
        };
    }

    /**
     * Applies a home response. The rows are drawn even when getResult() is null, and a null data
     * list gives an empty list, which shows the add-device guide.
     */
    private void handleHomeResp(HomeDetailResp resp) {
        if (resp == null) return;
        if (resp.getCode() != 0) return;
        List<HomeEquipmentModel> equipmentModels = resp.getDataList();
        ArrayList<MultiItemEntity> multiItemEntities;
        if (equipmentModels != null) {
            multiItemEntities = new ArrayList<>(equipmentModels);
        } else {
            multiItemEntities = new ArrayList<>(0);
        }
        // The response is cached before the result is read, so selectHomeScene can redraw from it
        // later.
        this.mHomeDetailResp = resp;
        mHomes = resp.mHomes;
        HomeIndexModel mHome = this.mHomeDetailResp.getResult();
        if (mHome != null) {
            // The home id from the response becomes the selected id and is stamped on each device,
            // along with the account type.
            mSceneId = mHome.getId();
            getView().updateSceneMixedName(mHome.getName());
            getView().onHomeScene(resp, mSceneType);
            setHomeEquipment(mHome.mAccountType, mHome.getId(), equipmentModels);
        }

        // For example, a single home gives size 1, which disables the switch, and the count goes
        // to the view under type 3.
        int size = mHomes == null ? 0 : mHomes.size();
        getView().enableSwitch(size > 1);
        getView().sceneCount(3, size);

        getView().getAdapter().refreshData(multiItemEntities);
        isExistEquipment(multiItemEntities);
        isShowAddDeviceGuide(multiItemEntities, 3);
        // The controller is built from the device list and the context, and no reference to it is
        // kept.
        new RequestLockController(equipmentModels, getContext());
    }

    /**
     * Stores the refreshed home list and updates the count and the switch. The shown devices are
     * left as they are.
     */
    @NonNull private Consumer<HomeDetailResp> queryNewHomeResp() {
        return new Consumer<HomeDetailResp>() {
            @Override public void accept(HomeDetailResp resp) throws Exception {
                mHomes = resp.mHomes;
                int size = mHomes == null ? 0 : mHomes.size();
                getView().enableSwitch(size > 1);
                getView().sceneCount(3, size);
            }
        };
    }

    /**
     * Exposes the active type, using the values listed on mSceneType.
     */
    public int getSceneType() {
        return mSceneType;
    }

    /**
     * Releases the cached scene lists. The cached responses and controllers are not cleared here.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        mCars = null;
        mHomes = null;
        mShops = null;
    }
}
