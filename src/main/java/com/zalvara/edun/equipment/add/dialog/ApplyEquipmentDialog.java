/*
 * A two-button dialog: cancel just closes it, while confirm routes to the application screen with
 * the deviceType it was given and then closes.
 */
package com.zalvara.edun.equipment.add.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.equipment.R;

/**
 * A device installed on request (types 1 to 3) can't be added by its number: this dialog offers
 * to apply for it (/equipment/apply with the argument deviceType).
 */
@Route(path = "/equipment/apply/equipment")
public class ApplyEquipmentDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.equipment_dialog_apply, container, false);
        view.findViewById(R.id.btn_apply_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_apply_confirm).setOnClickListener(v -> {
            // deviceType is passed on unchanged. With no arguments 0 is sent, and a missing key in
            // the Bundle also reads as 0.
            ARouter.getInstance().build("/equipment/apply")
                    .withInt("deviceType", getArguments() == null ? 0 : getArguments().getInt("deviceType"))
                    .navigation();
            // Dismissed right after navigation starts, so the dialog is gone when the user comes
            // back.
            dismiss();
        });
        return view;
    }
}
