/*
 * Shows the equipment types for one scene and routes a tap on a type to the next step. onCreate
 * reads the "type" and "sceneId" route extras and attaches an empty EquipmentTypeAdapter to the
 * recycler. It then starts one of three requests, chosen by mType, and that request's result
 * replaces the adapter data. The click listener reads the tapped model's device type. It either
 * shows an apply dialog, or opens the description page with the scene id, scene type and device
 * type.
 */
package com.zalvara.edun.equipment.type;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.equipment.type.EquipmentTypeModel;
import com.zalvara.edun.api.equipment.type.EquipmentTypeResp;
import com.zalvara.edun.api.equipment.type.TypeApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.equipment.core.bind.utils.EquipmentSpUtils;

import io.reactivex.functions.Consumer;

@Route(path = "/equipment/type/list")
public class EquipmentListActivity extends BaseActivity {

  /**
   * Scene type from the "type" extra: 1 loads the shop list, 2 the car list and 3 the home list,
   * and any other value loads nothing; it is also forwarded as "sceneType".
   */
  @Autowired(name = "type")
  int mType;
  /**
   * Scene id from the "sceneId" extra, used only when opening the description page.
   */
  @Autowired(name = "sceneId")
  int mSceneId;

  @BindView(R2.id.device_recycler)
  RecyclerView mDeviceRecycler;

  private EquipmentTypeAdapter mEquipmentTypeAdapter;

  /**
   * Looks up the tapped model by adapter position in the data that is currently shown and routes
   * by its device type.
   */
  private ListItemClickListener mItemClickListener = new ListItemClickListener() {
    @Override public void onClick(View view, int position) {
      EquipmentTypeModel equipmentTypeModel = mEquipmentTypeAdapter.getItem(position);
      int deviceType = equipmentTypeModel.mDeviceType;
      // device types 1, 2 and 3 are applied for through a dialog instead of the description page
      if (deviceType == 1
          || deviceType == 2
          || deviceType == 3) {
        ((DialogFragment) ARouter.getInstance()
            .build("/equipment/apply/equipment")
            .withInt("deviceType", deviceType)
            .navigation()).show(getSupportFragmentManager(), "applyEquipment");
      } else {
        // Any other device type opens the description page, carrying the scene id, the scene type
        // (mType) and the device type.
        ARouter.getInstance()
            .build("/equipment/description")
            .withInt("sceneId", mSceneId)
            .withInt("sceneType", mType)
            .withInt("deviceType", deviceType)
            .navigation();
      }
    }
  };

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.equipment_activity_type);
    // Injection fills mType and mSceneId, so it must run before the branch below reads mType.
    ARouter.getInstance().inject(this);

    // Stores false through EquipmentSpUtils each time this screen is created.
    EquipmentSpUtils.addEquipmentAddFrom(false);

    // Starts with no data; one of the requests below fills it through refreshData.
    mEquipmentTypeAdapter = new EquipmentTypeAdapter(null, this, mItemClickListener);

    mDeviceRecycler.setLayoutManager(new LinearLayoutManager(mActivityContext));
    mDeviceRecycler.setAdapter(mEquipmentTypeAdapter);

    // For example, a "type" of 2 calls equipmentCar, while an absent extra leaves mType at 0 and
    // the list empty.
    if (mType == 1) {
      equipmentShop();
    } else if (mType == 2) {
      equipmentCar();
    } else if (mType == 3) {
      equipmentHome();
    }
  }

  private void equipmentCar() {
    // Car types come from the jxo2o service, called with the fixed arguments 2 and "4.1".
    HttpRetrofit.jxo2oRetrofitHolder
        .retrofit
        .create(TypeApi.class)
        .carEquipmentType(2, "4.1")
        .compose(HTTPExceptionConvert.<EquipmentTypeResp>composeAction(bindToLifecycle()))
        .subscribe(new Consumer<EquipmentTypeResp>() {
          @Override public void accept(EquipmentTypeResp equipmentTypeResp) throws Exception {
            // Replaces the whole list with the returned equipment types.
            mEquipmentTypeAdapter.refreshData(equipmentTypeResp.mEquipments);
          }
        }, new Consumer<Throwable>() {
          // A failed request leaves the list as it was and shows nothing to the user.
          @Override public void accept(Throwable throwable) throws Exception {

          }
        });
  }

  private void equipmentShop() {
    HttpRetrofit.jxo2oRetrofitHolder
        .retrofit
        .create(TypeApi.class)
        .shopEquipmentType()
        .compose(HTTPExceptionConvert.<EquipmentTypeResp>composeAction(bindToLifecycle()))
        .subscribe(new Consumer<EquipmentTypeResp>() {
          @Override public void accept(EquipmentTypeResp equipmentTypeResp) throws Exception {
            mEquipmentTypeAdapter.refreshData(equipmentTypeResp.mEquipments);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {

          }
        });
  }

  private void equipmentHome() {
    // Home types come from homeRetrofitHolder, which is a different service from the one used for
    // the shop and car lists.
    HttpRetrofit.homeRetrofitHolder
        .retrofit
        .create(TypeApi.class)
        .homeEquipmentType()
        .compose(HTTPExceptionConvert.<EquipmentTypeResp>composeAction(bindToLifecycle()))
        .subscribe(new Consumer<EquipmentTypeResp>() {
          @Override public void accept(EquipmentTypeResp equipmentTypeResp) throws Exception {
            mEquipmentTypeAdapter.refreshData(equipmentTypeResp.mEquipments);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {

          }
        });
  }
}
