/*
 * View holder for a jie_ai_recycler_item row that shows a device's online state, name and type
 * icons. bindFullData acts only on DeviceDataModel items. It maps the online state to one of three
 * labels and the device type to an image and background pair. JieAiVH_ViewBinding fills the four
 * view fields.
 */
package com.zalvara.edun.smoke.jieai;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.smoke.R;
import com.zalvara.edun.smoke.R2;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class JieAiVH extends EDunViewHolder<MultiItemEntity> {

    @BindView(R2.id.tv_online) TextView mTvOnline;
    @BindView(R2.id.tv_lock_name) TextView mTvLockName;
    @BindView(R2.id.iv_equipment_img) ImageView mIvEquipmentImg;
    @BindView(R2.id.iv_logo) ImageView mIvLogo;

    /**
     * Holds the most recently bound device and is replaced on each full bind.
     */
    private DeviceDataModel mEquipment;

    public JieAiVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(activity).inflate(R.layout.jie_ai_recycler_item, parent,
                false), activity, fragment, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    @Override
    public void bindFullData(MultiItemEntity item, int position) {
        // Items of other types change nothing, so a recycled row keeps its previous content.
        if(item instanceof DeviceDataModel){
            mEquipment = (DeviceDataModel) item;
            // The type is read once and used by the icon chain below.
            int equipemtnType = mEquipment.getDeviceType();
            mEquipment = (DeviceDataModel) item;

            // 0等于在线,1等于离线
            if (mEquipment.getOnLineState() == 0) {
                mTvOnline.setText(R.string.jie_ai_online);
            }else if (mEquipment.getOnLineState() == 1) {
                mTvOnline.setText(R.string.jie_ai_offline);
            }else {
                // Any state other than 0 or 1, e.g. 2, shows the unknown label instead of offline.
                mTvOnline.setText(R.string.jie_ai_unknown);
            }

            // The name is set on every full bind, whatever the device type.
            mTvLockName.setText(mEquipment.getDeviceName());

            // 根据设备类型显示不同的图标
            if (equipemtnType == 15) {
                mIvEquipmentImg.setImageResource(R.mipmap.jie_ai_index_btn_smoke);
                mIvLogo.setImageResource(R.mipmap.jie_ai_index_btn_smoke_bg);
            }else if (equipemtnType == 14) {
                mIvEquipmentImg.setImageResource(R.mipmap.jie_ai_index_icon_infrared);
                mIvLogo.setImageResource(R.mipmap.jie_ai_index_icon_infrared_bg);
            }else if (equipemtnType == 16) {
                // Types 15, 14, 16 and 17 each set an image and a background. Any other type, e.g.
                // 18, sets neither, so the views keep what they already show.
                mIvEquipmentImg.setImageResource(R.mipmap.jie_ai_index_btn_warning);
                mIvLogo.setImageResource(R.mipmap.jie_ai_index_btn_warning_bg);
            }else if (equipemtnType == 17) {
                mIvEquipmentImg.setImageResource(R.mipmap.jie_ai_index_icon_gas);
                mIvLogo.setImageResource(R.mipmap.jie_ai_index_icon_gas_bg);
            }
        }
    }

    @Override
    public void bindPartialData(MultiItemEntity item, int position) {

    }
}
