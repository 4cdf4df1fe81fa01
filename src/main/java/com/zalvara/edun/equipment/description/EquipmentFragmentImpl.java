/*
 * Shows the screen for adding one device of a given type. The description text is chosen from the
 * sceneType argument. The add button hands the scene id, scene type, device type and the trimmed
 * typed number to the presenter. The scan button instead opens the scan route with all of this
 * fragment's arguments plus a title and a hint. The two lifecycle getters bind the presenter's add
 * requests to this fragment's lifecycle.
 */
package com.zalvara.edun.equipment.description;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.api.equipment.add.AddShopEquipmentResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.core.bind.AddEquipmentPresenter;
import com.zalvara.edun.equipment.core.bind.IViewEquipment;

/**
 * A device type's description: its number is typed and added to the scene (sceneId, or unbound
 * when there is none), or scanned on /equipment/scan.
 */
@Route(path = "/equipment/description/impl")
public class EquipmentFragmentImpl extends BaseFragment implements IViewEquipment {

    /**
     * Built with the fragment as its view when the field is set, so it exists before any click can
     * reach it; it calls back through the IViewEquipment getters below.
     */
    private final AddEquipmentPresenter mPresenter = new AddEquipmentPresenter(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_description, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments become an empty bundle, so every getInt below reads 0 instead of
        // failing; both click handlers capture this same bundle.
        final Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Only 2 picks the OBD description; any other value, including the 0 of a missing key,
        // picks the number description.
        final int sceneType = args.getInt("sceneType");
        ((TextView) view.findViewById(R.id.tv_equipment_description)).setText(sceneType == 2
                ? R.string.equipment_description_obd : R.string.equipment_description_number);
        // The field is read only at click time, trimmed, so "  123 " is sent as "123"; an empty
        // entry is still passed on to the presenter.
        final EditText number = view.findViewById(R.id.et_equipment_number);
        view.findViewById(R.id.btn_equipment_add).setOnClickListener(v -> mPresenter.description(
                args.getInt("sceneId"), sceneType, args.getInt("deviceType"), number.getText().toString().trim()));
        // The scan screen gets a new Bundle holding this fragment's arguments, so the title and
        // hint added for the route stay out of getArguments().
        view.findViewById(R.id.btn_equipment_scan).setOnClickListener(v -> ARouter.getInstance()
                .build("/equipment/scan")
                .with(new Bundle(args))
                .withString("title", getString(R.string.equipment_scan_title))
                .withString("actionHint", getString(R.string.equipment_scan_hint))
                .navigation());
    }

    /**
     * Both getters return the same bindToLifecycle binding; only the type parameter differs, to
     * match each response.
     */
    @Override
    public LifecycleTransformer<AddEquipmentResp> getAddEquipmentLife() {
        return bindToLifecycle();
    }

    @Override
    public LifecycleTransformer<AddShopEquipmentResp> getAddShopEquipmentLife() {
        return bindToLifecycle();
    }
}
