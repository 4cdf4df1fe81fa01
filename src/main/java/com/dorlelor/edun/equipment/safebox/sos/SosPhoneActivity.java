/*
 * Save sends the typed number and the intent's serial number to AlarmApi.alarm. Only a reply with
 * code 0 posts a SosPhoneRxBus event tagged "updateSosPhone" and shows the saved toast, so bus
 * listeners never see a number the server refused. Any other code shows the server's error text.
 */
package com.dorlelor.edun.equipment.safebox.sos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlelor.edun.equipment.safebox.rxbus.SosPhoneRxBus;
import com.hwangjr.rxbus.RxBus;
import com.ixlerix.clientapp.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.api.safebox.alarm.AlarmApi;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.utils.CustomToast;

/**
 * 报警电话 (extra id: the box's serial number): saves the box's alarm phone and sends each saved
 * number to the safe box rows on the "updateSosPhone" bus.
 */
@Route(path = "/safeBox/sosPhone")
public class SosPhoneActivity extends BaseActivity {

    private EditText mEtPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safebox_activity_sos_phone);
        mEtPhone = findViewById(R.id.et_safebox_phone);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Both values are read once, before the request, so the posted event carries exactly what
        // was sent even if the field is edited while the request runs. The number is trimmed, and
        // the extra key here is "id", not "boxId".
        final String phone = mEtPhone.getText().toString().trim();
        final String boxId = getIntent().getStringExtra("id");
        // Arguments go phone first, then box id. The subscription ends at DESTROY, and failures
        // reach the empty error callback without a toast.
        HttpRetrofit.applyRetrofitHolder.retrofit.create(AlarmApi.class).alarm(phone, boxId)
                .compose(HTTPExceptionConvert.composeAction(this.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY)))
                .subscribe(resp -> {
                    if (resp.getCode() == 0) {
                        RxBus.get().post("updateSosPhone", new SosPhoneRxBus(boxId, phone));
                        CustomToast.showShort("报警电话已保存");
                    } else {
                        CustomToast.showShort(resp.getError());
                    }
                }, throwable -> {
                });
    }
}
