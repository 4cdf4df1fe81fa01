/*
 * Shows one bound equipment row and handles its two clickable parts: the bind-scene text opens a
 * confirmation dialog for the row, and the edit-name icon opens the name editor. Each holder
 * registers on RxBus when created and listens for editName events so a renamed device updates in
 * place; unBind unregisters it. The row's model is kept in mEquipment between binding and clicks.
 */
package com.zalvara.edun.equipment.manager.overall.unbound;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.equipment.manager.overall.EquipmentDetailHelper;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.zalvara.edun.utils.Utils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BoundOverAllVH extends EDunViewHolder<EquipmentModel> {

    @BindView(R2.id.tv_equipment_name)
    TextView mTvEquipmentName;
    @BindView(R2.id.tv_equipment_class)
    TextView mTvEquipmentClass;
    @BindView(R2.id.tv_equipment_serial_num)
    TextView mTvEquipmentSerialNum;
    @BindView(R2.id.tv_equipment_time)
    TextView mTvEquipmentTime;
    @BindView(R2.id.tv_bind_scene)
    TextView mTvBindScene;
    @BindView(R2.id.iv_equipment_img)
    ImageView mIvLogo;
    @BindView(R2.id.iv_edit_name)
    ImageView mIvEditName;

    /**
     * Set in bindFullData, read by clicks and by onEditName, and cleared in unBind.
     */
    private EquipmentModel mEquipment;

    public BoundOverAllVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        super(LayoutInflater.from(Utils.getApp()).inflate(R.layout.equipment_recycler_item_bound_over_all, parent, false)
            ,activity, fragment, null);
    }

    @Override
    protected void onViewHolderCreated(View view) {
        // Undone in unBind; the holder receives editName events only while it is registered.
        RxBus.get().register(this);
        internalResponseClickListener(mTvBindScene);
        internalResponseClickListener(mIvEditName);
    }

    @Override
    public void bindFullData(EquipmentModel dataset, int inAdapterPosition) {
        mEquipment = dataset;

        EquipmentDetailHelper.equipment(mEquipment,
                mTvEquipmentClass,
                mTvEquipmentSerialNum,
                mTvEquipmentTime,
                mTvEquipmentName,
                mIvLogo,
                getFragment(),
                getContext());
    }

    @Override
    public void bindPartialData(EquipmentModel dataset, int inAdapterPositon) {

    }

    @Override
    protected void onClickEvent(View v, int inAdapterPosition) {
        super.onClickEvent(v, inAdapterPosition);

        // The dialog gets string resource ids, the subscribe tag "unBoundEquipment" and a
        // PositionDialogRxBus with this row's adapter position, and it is shown with the host
        // activity's fragment manager.
        if (v.getId() == R.id.tv_bind_scene) {

            ((DialogFragment) ARouter.getInstance().build("/dialog/title/")
                    .withInt("yes", R.string.service_dialog_yes)
                    .withInt("no", R.string.service_dialog_no)
                    .withInt("title", R.string.equipment_unbound_or_not)
                    .withString("subscribe", "unBoundEquipment")
                    .withSerializable("rxBus", new PositionDialogRxBus(inAdapterPosition))
                    .navigation())
            .show(getFragmentActivity().getSupportFragmentManager(), "unBoundEquipmentDialog");

        } else if (v.getId() == R.id.iv_edit_name) {

            // The position and device id carried to the editor are what onEditName later compares
            // to decide which rows update.
            EditNameRxBus editNameRxBus = new EditNameRxBus();
            editNameRxBus.setPosition(inAdapterPosition);
            editNameRxBus.setDeviceId(mEquipment.mDeviceId);
            ARouter.getInstance().build("/equipment/edit/name")
                    .withInt("deviceId", mEquipment.mDeviceId)
                    .withInt("deviceType", mEquipment.mDeviceType)
                    .withInt("sceneType", mEquipment.mSceneType)
                    .withString("deviceName", mEquipment.mDeviceName)
                    .withString("serialNum", mEquipment.mSerialNo)
                    .withBoolean("isBound", true)
                    .withParcelable("editNameParcel", editNameRxBus)
                    .navigation();
        }
    }

    @Subscribe(tags = @Tag("editName"))
    public void onEditName(EditNameRxBus editNameRxBus) {
        // A row updates when either the adapter position or the device id matches. An event for
        // position 2 and device 57 updates the row at position 2 and any row showing device 57.
        if (editNameRxBus.getPosition() == getAdapterPosition()
                || editNameRxBus.getDeviceId() == mEquipment.mDeviceId) {
            mEquipment.mDeviceName = editNameRxBus.getName();
            mTvEquipmentName.setText(mEquipment.mDeviceName);
        }
    }

    @Override
    public void unBind() {
        // Unregistering before clearing mEquipment stops onEditName, which reads that field, from
        // running afterwards.
        super.unBind();
        RxBus.get().unregister(this);
        mEquipment = null;
    }
}
