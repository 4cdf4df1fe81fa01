/*
 * One row of the unbound device list. bindFullData stores the device and has EquipmentDetailHelper
 * fill the text and image views. Clicks go through the base holder's click handling to
 * onClickEvent, where the bind button opens a confirmation dialog that posts "bindEquipment" and
 * the edit icon routes to the name editor. Each holder registers with RxBus when it is created and
 * unregisters in unBind. Every live row therefore receives each "editName" event, and a row
 * updates its name when either the event's position or its device id matches its own.
 */
package com.zalvara.edun.equipment.manager.part.unbound;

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
import com.zalvara.edun.equipment.manager.overall.EquipmentDetailHelper;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.service.dialog.PositionDialogRxBus;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class UnBoundEquipmentVH extends EDunViewHolder<EquipmentModel> {
    /**
     * 设备名称
     */
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    /**
     * 设备类别
     */
    @BindView(R.id.tv_equipment_class)
    TextView mTvEquipmentClass;
    /**
     * 序列号
     */
    @BindView(R.id.tv_equipment_serial_num)
    TextView mTvEquipmentSerialNum;
    /**
     * 添加时间
     */
    @BindView(R.id.tv_equipment_time)
    TextView mTvEquipmentTime;
    /**
     * 编辑名称
     */
    @BindView(R.id.iv_edit_name)
    ImageView mIvEditName;
    /**
     * 绑定场景
     */
    @BindView(R.id.tv_bind_scene)
    TextView mTvBindScene;
    /**
     * 设备图片
     */
    @BindView(R.id.iv_equipment_img)
    ImageView mTvEquipment;

    private EquipmentModel mEquipment;

    public UnBoundEquipmentVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        super(LayoutInflater.from(activity).inflate(R.layout.equipment_recycler_item_part_unbound, parent, false), activity, fragment, null);
    }

    /**
     * The edit icon keeps its click wiring but is hidden here, so the edit-name branch of
     * onClickEvent runs only if the icon is made visible again.
     */
    @Override
    protected void onViewHolderCreated(View itemView) {
        //请注意：在此使用内部默认的点击事件监听机制，不需要再手动调用 setOnClickListener
        internalResponseClickListener(mTvBindScene);
        //编辑名称
        internalResponseClickListener(mIvEditName);
        //隐藏编辑名称
        mIvEditName.setVisibility(View.GONE);
        //注册rxBus事件
        RxBus.get().register(this);
    }

    /**
     * Partial rebinds leave the row unchanged; every field is set in bindFullData.
     */
    @Override
    public void bindPartialData(EquipmentModel equipmentModel, int position) {

    }

    /**
     * Stores the device first because onClickEvent and onEditName read it later. The helper then
     * fills the name, class, serial number, time and image.
     */
    @Override
    public void bindFullData(EquipmentModel equipmentModel, int position) {
        //获取设备详情
        this.mEquipment = equipmentModel;
        EquipmentDetailHelper.equipment(this.mEquipment,
                mTvEquipmentClass,
                mTvEquipmentSerialNum,
                mTvEquipmentTime,
                mTvEquipmentName,
                mTvEquipment,
                getFragment(), getContext());
    }

    /**
     * Dispatches on the clicked view's id, where position is the row index supplied by the base
     * holder. The bind dialog carries that index in its PositionDialogRxBus, answers on
     * "bindEquipment" and is shown through the fragment's fragment manager.
     */
    @Override
    protected void onClickEvent(View view, int position) {
        //请注意：务必调用父类的方法，不能做任何的删除
        super.onClickEvent(view, position);
        //点击回调
        if (view.getId() == R.id.iv_edit_name) {
            //跳转到编辑页面
            EditNameRxBus mRxBus = new EditNameRxBus();
            // Both the row position and the device id travel with the edit request, so the
            // "editName" reply can be matched by either one.
            mRxBus.setPosition(position);
            mRxBus.setDeviceId(mEquipment.mDeviceId);
            //跳转到编辑名称
            ARouter.getInstance()
                    .build("/equipment/edit/name")
                    .withInt("deviceId",mEquipment.mDeviceId)
                    .withInt("deviceType",mEquipment.mDeviceType)
                    .withInt("sceneType",mEquipment.mOwnerScene)
                    .withString("deviceName",mEquipment.mDeviceName)
                    .withString("serialNum",mEquipment.mSerialNo)
                    .withParcelable("editNameParcel", mRxBus)
                    .navigation();
        } else if (view.getId() == R.id.tv_bind_scene) {
            ((DialogFragment) ARouter.getInstance()
                    .build("/dialog/title/")
                    .withInt("title", R.string.equipment_bind_current_scene)
                    .withString("subscribe", "bindEquipment")
                    .withInt("yes", R.string.service_dialog_confirm)
                    .withInt("no", R.string.service_dialog_cancel)
                    .withSerializable("rxBus", new PositionDialogRxBus(position))
                    .navigation()).show(getFragment().getFragmentManager(), "bindEquipment");
        }
    }

    /**
     * 编辑名称
     */
    @Subscribe(tags = @Tag("editName"))
    public void onEditName(EditNameRxBus mRxBus) {
        //2种方式更新：1.position 2.设备id
        if (mRxBus.getPosition() == getAdapterPosition() || mRxBus.getDeviceId() == mEquipment.mDeviceId) {
            //1、更新模型中名称
            mEquipment.mDeviceName = mRxBus.getName();
            //2、更新文本显示
            mTvEquipmentName.setText(mEquipment.mDeviceName);
        }
    }

    /**
     * Unregistering comes before clearing mEquipment, so no editName event reaches this holder
     * once its device is gone.
     */
    @Override
    public void unBind() {
        super.unBind();
        RxBus.get().unregister(this);
        this.mEquipment = null;
    }
}
