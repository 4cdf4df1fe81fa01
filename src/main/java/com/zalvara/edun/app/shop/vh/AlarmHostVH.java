/*
 * Shows one alarm-host device row in a list: the row displays the device name and hands the rest
 * of the row view to an ItemDefencePresenterImpl built on each full bind. The holder registers on
 * RxBus when created and unregisters in unBind, and between those calls it receives "editName"
 * events and renames the matching device in both the model and the label. bindFullData must run
 * before onEditName or sendMessage can do useful work, since both read state it sets.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.iotshop.shopdetail.defence.presenter.ItemDefencePresenterImpl;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.ixlerix.clientapp.R;

public class AlarmHostVH extends EDunViewHolder<MultiItemEntity> {

    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    private DeviceDataModel mDeviceData;
    private ItemDefencePresenterImpl mItemDefencePresenter;


    public AlarmHostVH(ViewGroup parent, FragmentActivity activity) {
        // Inflates the row layout without attaching it to parent, which RecyclerView requires; the
        // last two base-class arguments are passed as null.
        super(LayoutInflater.from(activity).inflate(R.layout.shop_module_defence, parent, false), activity, null, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // Pairs with the unregister in unBind; a holder that never reaches unBind stays subscribed
        // to the bus.
        RxBus.get().register(this);
    }

    @Override
    public void bindFullData(MultiItemEntity data, int adapterPosition) {
        mDeviceData = (DeviceDataModel) data;
        // A rebind replaces the presenter, so the old one is torn down first rather than leaving
        // two presenters on the same itemView.
        if (mItemDefencePresenter != null) {
            mItemDefencePresenter.onDestory();
        }
        mTvEquipmentName.setText(mDeviceData.getDeviceName());
        mItemDefencePresenter = new ItemDefencePresenterImpl(getContext(), mDeviceData, itemView);
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int adapterPosition) {

    }

    public void sendMessage(String command) {
        if (mItemDefencePresenter != null) {
            mItemDefencePresenter.sendMessage(command);
        }
    }

    @Subscribe(tags = {@Tag("editName")})
    public void onEditName(EditNameRxBus editNameRxBus) {
        // Every registered row of this type receives each editName event, so rows showing other
        // devices return here.
        if (editNameRxBus.getDeviceId() != mDeviceData.getDeviceId()) return;
        // Renaming the model as well as the label means a later full bind from this same object
        // shows the new name.
        mDeviceData.setDeviceName(editNameRxBus.getName());
        mTvEquipmentName.setText(editNameRxBus.getName());
    }

    @Override
    public void unBind() {
        super.unBind();
        if (mItemDefencePresenter != null) {
            mItemDefencePresenter.onDestory();
        }
        // With the field cleared, sendMessage does nothing until the next bindFullData.
        mItemDefencePresenter = null;
        RxBus.get().unregister(this);
    }
}
