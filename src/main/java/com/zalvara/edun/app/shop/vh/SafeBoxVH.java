/*
 * A view holder for a safe-box list row that can be bound to either a DeviceDataModel or a
 * HomeEquipmentModel. It keeps whichever was bound in its own field, nulls the other, hands the
 * model to an ItemSafePresenterImpl and shows its device name. It registers on RxBus when created
 * and unregisters in unBind, so "editName" and "updateSosPhone" events update the bound model in
 * place. Tapping the detail text or the arrow opens a five-entry drop-down menu, built once. Each
 * entry checks a permission flag on the bound model, then navigates through an ARouter route or
 * shows the alarm-phone dialog.
 */
package com.zalvara.edun.app.shop.vh;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import business.iotshop.shopdetail.safe.presenter.ItemSafePresenterImpl;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.dorlelor.edun.equipment.safebox.alarm.AlarmDialogBuilder;
import com.dorlelor.edun.equipment.safebox.menu.DroppyBuilder;
import com.dorlelor.edun.equipment.safebox.menu.DroppyItemModel;
import com.dorlelor.edun.equipment.safebox.rxbus.SosPhoneRxBus;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.api.equipment.HomeEquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.name.rxbus.EditNameRxBus;
import com.zalvara.edun.utils.CustomToast;
import com.shehabic.droppy.DroppyMenuPopup;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are filled by SafeBoxVH_ViewBinding. After any bind, at most one of mDeviceDataModel
 * and mHomeEquipment is non-null.
 */
public class SafeBoxVH extends EDunViewHolder<MultiItemEntity> {
    @BindView(R.id.item_safe_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    @BindView(R.id.iv_arrow_down)
    ImageView mIvArrowDown;
    /**
     * Created in onViewHolderCreated, so bindFullData depends on that having run first.
     */
    private ItemSafePresenterImpl mItemSafePresenter;
    private DeviceDataModel mDeviceDataModel;
    private HomeEquipmentModel mHomeEquipment;
    /**
     * Built on the first menu tap and then reused. Its item listener reads the model fields at
     * click time, so it always acts on the row's current binding.
     */
    private DroppyMenuPopup mDroppyMenuPopup;
    private AlertDialog mSosPhoneDialog;
    /**
     * Forwarded only to the detail route; the permission-manager route uses the fixed values 1 or
     * 3 instead.
     */
    private int sceneType;

    public SafeBoxVH(ViewGroup parent, FragmentActivity context, int sceneType) {
        // Inflates item_usual_safe without attaching it to the parent, as the list attaches row
        // views itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_usual_safe, parent, false), context, null, null);
        this.sceneType = sceneType;
    }

    @Override
    public void bindFullData(MultiItemEntity entity, int position) {
        // Clearing the other field matters because the event handlers and the menu test
        // mDeviceDataModel first, so a stale one would override a newly bound HomeEquipmentModel.
        // An entity of neither type leaves the earlier model and label unchanged.
        if (entity instanceof DeviceDataModel) {
            mDeviceDataModel = (DeviceDataModel) entity;
            mHomeEquipment = null;
            // The model is given to the presenter before setData, so setData works on this row's
            // model rather than the previous one.
            mItemSafePresenter.setDataListBean(mDeviceDataModel);
            mItemSafePresenter.setData();
            mTvEquipmentName.setText(mDeviceDataModel.getDeviceName());
        } else if (entity instanceof HomeEquipmentModel) {
            mHomeEquipment = (HomeEquipmentModel) entity;
            mDeviceDataModel = null;
            mItemSafePresenter.setDeviceModel(mHomeEquipment);
            mItemSafePresenter.setData();
            mTvEquipmentName.setText(mHomeEquipment.getDeviceName());
        }
    }

    @Override
    public void bindPartialData(MultiItemEntity entity, int position) {

    }

    @Override
    protected void onViewHolderCreated(View view) {
        // Registered before the presenter and click views are set up; this is paired with the
        // unregister in unBind.
        RxBus.get().register(this);
        mItemSafePresenter = new ItemSafePresenterImpl(view, getContext());
        // Registers the two views whose ids onClickEvent handles.
        internalResponseClickListener(mTvDetail);
        internalResponseClickListener(mIvArrowDown);
    }


    @Subscribe(tags = {
            @Tag("editName")
    })
    public void onEditName(EditNameRxBus bus) {
        // Rename events are applied to whichever model is bound. With neither bound the method
        // returns here.
        if (mDeviceDataModel == null && mHomeEquipment == null) {
            return;
        }
        // For example, with a HomeEquipmentModel whose mDeviceId is 42 bound, an event for device
        // 17 returns without changes.
        int deviceId = mDeviceDataModel != null ? mDeviceDataModel.getDeviceId() : mHomeEquipment.mDeviceId;
        if (bus.getDeviceId() != deviceId) {
            return;
        }
        // Only one of these branches runs, because at most one model is bound.
        if (mDeviceDataModel != null) {
            mDeviceDataModel.setDeviceName(bus.getName());
        }
        if (mHomeEquipment != null) {
            mHomeEquipment.setDeviceName(bus.getName());
        }
        // The label is set directly, without going through the presenter.
        mTvEquipmentName.setText(bus.getName());
    }

    @Override
    protected void onClickEvent(View v, int position) {
        super.onClickEvent(v, position);
        // Both ids open the same menu; any other id gets only the base-class handling.
        switch (v.getId()) {
            case R.id.item_safe_detail:
            case R.id.iv_arrow_down:
                // The menu is anchored to mTvDetail even when the arrow was tapped.
                checkDroppyMenuNull(mTvDetail);
                mDroppyMenuPopup.show();
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("updateSosPhone")
    })
    public void updateSosPhone(SosPhoneRxBus bus) {
        if (mDeviceDataModel != null) {
            // The match is by serial number rather than device id. Only the model changes, not the
            // views, and the alarm menu entry reads this value later.
            if (bus.getSerialNum().equals(mDeviceDataModel.getSerialNo())) {
                mDeviceDataModel.setAlarmTel(bus.getSosPhone());
            }
        } else if (mHomeEquipment != null) {
            if (bus.getSerialNum().equals(mHomeEquipment.mSerialNo)) {
                mHomeEquipment.setAlarmTel(bus.getSosPhone());
            }
        }

    }


    /**
     * The view argument is used only on the first call, when the popup is built; later calls
     * ignore it.
     */
    private void checkDroppyMenuNull(View view) {
        if (mDroppyMenuPopup == null) {
            // The order of insertion fixes the positions 0 to 4 that the click listener below
            // branches on.
            List<DroppyItemModel> droppyItemModels = new ArrayList<>();
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.safe_box_check_detail)));
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.safe_box_alarm)));
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.safe_box_location)));
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.safe_box_password)));
            droppyItemModels.add(new DroppyItemModel(getContext().getString(R.string.safe_box_permission_manager)));
            mDroppyMenuPopup = DroppyBuilder.build(droppyItemModels, getFragmentActivity(), view, new ListItemClickListener() {
                @Override
                public void onClick(View v, int pos) {
                    String boxId = "";
                    // If neither model is bound, boxId stays empty, the permission checks below
                    // are skipped, and navigation still happens with the empty id.
                    if (mDeviceDataModel != null) {
                        boxId = mDeviceDataModel.getSerialNo();
                    } else if (mHomeEquipment != null) {
                        boxId = mHomeEquipment.mSerialNo;
                    }
                    // Positions 0 to 3 need isCanOper == 1. Any other value, such as 0, shows the
                    // no-permission toast and stops before navigating.
                    if (pos == 0) {
                        if (mDeviceDataModel != null) {
                            if (mDeviceDataModel.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        } else if (mHomeEquipment != null) {
                            if (mHomeEquipment.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        }
                        ARouter.getInstance().build("/app/iotsafe/detail")
                                .withString("boxId", boxId)
                                .withInt("sceneType", sceneType)
                                .navigation();
                    } else if (pos == 1) {
                        if (mDeviceDataModel != null) {
                            if (mDeviceDataModel.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        } else if (mHomeEquipment != null) {
                            if (mHomeEquipment.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        }
                        // A null alarm number means none is set, so the SOS phone page opens
                        // instead of the dialog.
                        String sosPhone = "";
                        if (mDeviceDataModel != null) {
                            sosPhone = mDeviceDataModel.getAlarmTel();
                        } else if (mHomeEquipment != null) {
                            sosPhone = mHomeEquipment.getAlarmTel();
                        }
                        // An empty string is not null, so an empty number still opens the dialog.
                        if (sosPhone != null) {
                            // A new dialog is built on every tap and stored in mSosPhoneDialog.
                            mSosPhoneDialog = AlarmDialogBuilder.showPhoneDialog(sosPhone, getContext());
                            if (mSosPhoneDialog.isShowing()) {
                                mSosPhoneDialog.dismiss();
                            } else {
                                mSosPhoneDialog.show();
                            }
                        } else {
                            // This route takes the serial under the key "id", unlike the "boxId"
                            // key the other routes use.
                            ARouter.getInstance().build("/safeBox/sosPhone")
                                    .withString("id", boxId)
                                    .navigation();
                        }

                    } else if (pos == 2) {
                        if (mDeviceDataModel != null) {
                            if (mDeviceDataModel.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        } else if (mHomeEquipment != null) {
                            if (mHomeEquipment.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        }
                        // The location page also receives the current session id from UserData.
                        ARouter.getInstance().build("/app/safeLocation")
                                .withString("boxId", boxId)
                                .withString("SessionId", UserData.getSessinId())
                                .navigation();
                    } else if (pos == 3) {
                        if (mDeviceDataModel != null) {
                            if (mDeviceDataModel.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        } else if (mHomeEquipment != null) {
                            if (mHomeEquipment.isCanOper != 1) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        }
                        ARouter.getInstance().build("/safeBox/modifyPassword")
                                .withString("boxId", boxId)
                                .navigation();
                    } else if (pos == 4) {
                        // Permission management is gated by isManager rather than isCanOper.
                        if (mDeviceDataModel != null) {
                            if (!mDeviceDataModel.isManager) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        } else if (mHomeEquipment != null) {
                            if (!mHomeEquipment.isManager) {
                                CustomToast.showLong(com.zalvara.edun.car.R.string.user_normal_no_permission_to_operate);
                                return;
                            }
                        }
                        // The two routes differ in source fields: a DeviceDataModel sends
                        // sceneType 1 and mScendId as shopId, a HomeEquipmentModel sends sceneType
                        // 3 and mHomeId. With no model bound, position 4 does nothing.
                        if (mDeviceDataModel != null) {
                            ARouter.getInstance().build("/equipment/user/permission/manager")
                                    .withInt("deviceId", mDeviceDataModel.getDeviceId())
                                    .withInt("deviceType", mDeviceDataModel.getDeviceType())
                                    .withInt("sceneType", 1)
                                    .withInt("shopId", mDeviceDataModel.mScendId)
                                    .navigation();
                        } else if (mHomeEquipment != null) {
                            ARouter.getInstance().build("/equipment/user/permission/manager")
                                    .withInt("deviceId", mHomeEquipment.mDeviceId)
                                    .withInt("deviceType", mHomeEquipment.getDeviceType())
                                    .withInt("sceneType", 3)
                                    .withInt("shopId", mHomeEquipment.mHomeId)
                                    .navigation();
                        }

                    }
                }
            });
        }
    }

    @Override
    public void unBind() {
        super.unBind();
        // After unregistering, rename and SOS-phone events no longer reach this holder.
        RxBus.get().unregister(this);
    }
}
