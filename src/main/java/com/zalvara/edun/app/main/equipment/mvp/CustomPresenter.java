/*
 * Loads the user's custom scene summary and drives an IViewCustom from it. Between onViewCreated
 * and onDestroyView it listens on RxBus for the refreshCustomScene tag and reloads on each event.
 * A success response is forwarded whole, then reduced to a device count and scene counts that pick
 * one of three scene states, the per-type counts and the red dot.
 */
package com.zalvara.edun.app.main.equipment.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.car_equipments.CarEquipmentsModel;
import com.zalvara.edun.api.custom.CustomApi;
import com.zalvara.edun.api.custom.CustomHomeModel;
import com.zalvara.edun.api.custom.CustomModel;
import com.zalvara.edun.api.custom.CustomResp;
import com.zalvara.edun.api.custom.HostShopModel;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.mvp.BasePresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CustomPresenter extends BasePresenter<IViewCustom> {

	public CustomPresenter(IViewCustom view) {
		super(view);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registration pairs with unregister in onDestroyView, so bus events only trigger requests
		// while the view exists.
		RxBus.get().register(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		RxBus.get().unregister(this);
	}

	public void custom() {
		// The request is composed with the view's lifecycle transformer and handed to disposable,
		// so its result is delivered within the view's lifecycle.
		disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(CustomApi.class).customs()
				.compose(HTTPExceptionConvert.composeAction(getView().getLife()))
				.subscribe(getCustomResp(), getCustomError()));
	}

	@Subscribe(tags = {@Tag("refreshCustomScene")})
	public void refreshCustom(Object object) {
		custom();

	}

	@NonNull
	private Consumer<CustomResp> getCustomResp() {
		return new io.reactivex.functions.Consumer<CustomResp>() {
			@Override
			public void accept(CustomResp customResp) throws Exception {
				// Code 0 is success; every other code goes to customError instead.
				if (customResp.getCode() == 0) {
					getView().onCustomResp(customResp);

					CustomModel custom = customResp.mCustom;
					List<CarEquipmentsModel> cars = custom.mCars;
					// Devices are summed across car OBDs, home equipment and shop device data,
					// skipping null inner lists; the cars, homes and shops lists themselves are
					// used without a null check. Example: two cars with 2 and 1 OBDs plus one home
					// with 1 device gives 4.
					int carSize = cars.size();
					int carEquipmentCount = 0;
					for (int j = 0; j < carSize; j++) {
						if (cars.get(j).mObds != null) {
							carEquipmentCount += cars.get(j).mObds.size();
						}
					}
					List<CustomHomeModel> homes = custom.mHomes;
					for (int u = 0; u < homes.size(); u++) {
						if (homes.get(u).mEquipments != null) {
							carEquipmentCount += homes.get(u).mEquipments.size();
						}
					}
					List<HostShopModel> shops = custom.mShops;
					for (int y = 0; y < shops.size(); y++) {
						if (shops.get(y).getDeviceDatas() != null) {
							carEquipmentCount += shops.get(y).getDeviceDatas().size();
						}
					}


					// With no devices but isBind equal to 1, the count becomes 1, so the user is
					// treated as having equipment.
					if (carEquipmentCount == 0 && custom.isBind == 1) {
						carEquipmentCount++;
					}
					// For non-negative scene counts exactly one of these three checks passes: no
					// scenes and no devices, no scenes but devices, or at least one scene.
					if (carEquipmentCount == 0 && custom.mShopCount == 0 && custom.mCarCount == 0 && custom.mHomeCount == 0) {
						getView().noSceneNoEquipment();
					}
					if (custom.mShopCount == 0 && custom.mCarCount == 0 && custom.mHomeCount == 0 && carEquipmentCount > 0) {
						getView().noSceneYesEquipment();
					}
					if (custom.mShopCount > 0 || custom.mCarCount > 0 || custom.mHomeCount > 0) {
						getView().yesScene();
					}
					getView().house(custom.mHomeCount);
					getView().car(custom.mCarCount);
					getView().shop(custom.mShopCount);

					//显示 隐藏 红点
					if (custom.mHomeCount == 0 && custom.mShopCount == 0 && custom.mCarCount == 0) {
						getView().dot(false);
					} else {
						getView().dot(true);
					}
				} else {
					getView().customError();
				}
			}
		};
	}

	@NonNull
	private Consumer<Throwable> getCustomError() {
		return new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {

			}
		};
	}


}
