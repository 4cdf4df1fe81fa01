/*
 * Reads the three fields only when submit is tapped and sends them, trimmed, with the device type
 * through ApplyEquipmentApi on jxo2oRetrofitHolder. The request is wrapped by HTTPExceptionConvert
 * with the fragment's lifecycle and passed to disposable. The reply then decides whether the host
 * activity closes.
 */
package com.zalvara.edun.equipment.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvara.edun.api.equipment.apply.ApplyEquipmentApi;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.utils.CustomToast;

/**
 * The application for a device (argument deviceType): who applies, a phone number and the address
 * it is installed at; the screen closes once the application is taken.
 */
@Route(path = "/equipment/apply/fragment")
public class ApplyEquipmentFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_apply, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText name = view.findViewById(R.id.et_apply_name);
        final EditText phone = view.findViewById(R.id.et_apply_phone);
        final EditText address = view.findViewById(R.id.et_apply_address);
        // The texts are read at tap time, not when the view is built, so the latest input is sent.
        // A missing deviceType argument sends 0.
        view.findViewById(R.id.btn_apply_submit).setOnClickListener(v -> disposable(HttpRetrofit.jxo2oRetrofitHolder.retrofit
                .create(ApplyEquipmentApi.class)
                .applyEquipment(name.getText().toString().trim(), getArguments() == null ? 0 : getArguments().getInt("deviceType"),
                        phone.getText().toString().trim(), address.getText().toString().trim())
                .compose(HTTPExceptionConvert.<BaseResponse>composeAction(bindToLifecycle()))
                .subscribe(resp -> {
                    // The server's error text is shown for every reply, success included. Only
                    // code 0 closes the activity, and when the fragment has no activity the toast
                    // is all that happens.
                    CustomToast.showLong(resp.getError());
                    if (resp.getCode() == 0 && getActivity() != null) {
                        getActivity().finish();
                    }
                }, throwable -> {
                })));
    }
}
