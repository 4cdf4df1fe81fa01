/*
 * Reuses the general description layout, hiding the scan button and showing the lock text, so the
 * number field takes the MAC. Tapping add sets the shared BLE session to the admin-adding
 * operation with that MAC and asks the lock API to connect. The answer comes back on the RxBus tag
 * addKjxLock, and onLockAdministrator passes it, with the scene and type arguments, to
 * AddHomeEquipmentPresenter.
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
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalvara.edun.api.equipment.add.AddEquipmentResp;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.core.bind.AddHomeEquipmentPresenter;
import com.zalvara.edun.equipment.core.bind.IViewHomeEquipment;
import com.zalvara.edun.lock.kjx.rxbus.BindLockRxBus;

import business.usual.lockconfig.Operation;
import config.appconfig.ZalvaRaApplication;

/**
 * The Bluetooth lock's description: with the lock's MAC typed, the app connects to it and becomes
 * its administrator (ZalvaRaApplication's lock callback posts "addKjxLock" with the lock's data),
 * then the lock is added to the home with that data.
 */
@Route(path = "/equipment/description/lock")
public class DjLockFragment extends BaseFragment implements IViewHomeEquipment {

    /**
     * Created with this fragment as its view; getAddEquipmentLife gives the presenter the
     * lifecycle binding for its request.
     */
    private final AddHomeEquipmentPresenter mPresenter = new AddHomeEquipmentPresenter(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipment_fragment_description, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events that arrive while the view
        // is gone are not delivered.
        RxBus.get().register(this);
        ((TextView) view.findViewById(R.id.tv_equipment_description)).setText(R.string.equipment_description_lock);
        view.findViewById(R.id.btn_equipment_scan).setVisibility(View.GONE);
        final EditText mac = view.findViewById(R.id.et_equipment_number);
        view.findViewById(R.id.btn_equipment_add).setOnClickListener(v -> {
            // Session state is set before connect is called. The same trimmed text serves both as
            // the session MAC and as the connect target.
            ZalvaRaApplication.bleSession.setOperation(Operation.ADD_ADMIN);
            ZalvaRaApplication.bleSession.setLockmac(mac.getText().toString().trim());
            ZalvaRaApplication.mTTLockAPI.connect(mac.getText().toString().trim());
        });
    }

    @Subscribe(tags = {@Tag("addKjxLock")})
    public void onLockAdministrator(BindLockRxBus lock) {
        // Missing arguments read as an empty Bundle, so sceneId and deviceType become 0 instead of
        // a null dereference.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mPresenter.addDJXLockEquipment(args.getInt("sceneId"), args.getInt("deviceType"), lock.getLockMac(), lock.getLockJson());
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public LifecycleTransformer<AddEquipmentResp> getAddEquipmentLife() {
        // bindToLifecycle ties the add request to this fragment's lifecycle.
        return bindToLifecycle();
    }
}
