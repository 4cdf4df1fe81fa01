/*
 * Shows a name field prefilled from the deviceName extra. save trims the entry, rejects an empty
 * one, and sends the rename to the host chosen by sceneType. On code 0 it puts the new name into
 * the editNameParcel from the intent, posts it on "editName", and closes the screen. Otherwise
 * only the server message is shown.
 */
package com.zalvara.edun.equipment.name;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.equipment.name.EditNameApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.utils.CustomToast;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * Renames a device on the server of its scene type (1 shop, 2 car, 3 home); the new name goes
 * back to the rows on the "editName" bus, in the parcel the row sent.
 */
@Route(path = "/equipment/edit/name")
public class EditEquipmentNameActivity extends BaseActivity {

    private EditText mEtName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.equipment_activity_edit_name);
        mEtName = findViewById(R.id.et_equipment_name);
        // A missing extra gives null, which leaves the field empty.
        mEtName.setText(getIntent().getStringExtra("deviceName"));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed first, so a name of only spaces counts as empty and nothing is sent.
        final String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CustomToast.showShort(R.string.equipment_name_empty);
            return;
        }
        // Missing extras read as 0.
        int deviceId = getIntent().getIntExtra("deviceId", 0);
        int deviceType = getIntent().getIntExtra("deviceType", 0);
        int sceneType = getIntent().getIntExtra("sceneType", 0);
        Flowable<BaseResponse> edit;
        // Only the shop call also sends the serialNum extra; sceneType 3, 0 or any other value
        // uses the home host.
        if (sceneType == 1) {
            edit = HttpRetrofit.jxo2oRetrofitHolder.retrofit.create(EditNameApi.class)
                    .editShopName(getIntent().getStringExtra("serialNum"), name, deviceType, deviceId);
        } else if (sceneType == 2) {
            edit = HttpRetrofit.carsRetrofitHolder.retrofit.create(EditNameApi.class).editCarName(name, deviceType, deviceId);
        } else {
            edit = HttpRetrofit.homeRetrofitHolder.retrofit.create(EditNameApi.class).editHomeName(name, deviceType, deviceId);
        }
        // The request is tied to the activity until DESTROY, so a response after that is not
        // handled.
        edit.compose(HTTPExceptionConvert.composeAction(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse resp) throws Exception {
                        // The message shows even on failure, and the screen then stays open so the
                        // name can be changed.
                        CustomToast.showShort(resp.getError());
                        if (resp.getCode() == 0) {
                            // Subscribers receive the parcel the caller sent with only its name
                            // replaced, so they can still match it by its device id.
                            EditNameRxBus rxBus = getIntent().getParcelableExtra("editNameParcel");
                            rxBus.setName(name);
                            RxBus.get().post("editName", rxBus);
                            // Closes only on code 0, after the post.
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
