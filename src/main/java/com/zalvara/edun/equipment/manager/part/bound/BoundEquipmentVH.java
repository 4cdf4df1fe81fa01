/*
 * Row holder for one bound device. It inflates the item layout without attaching it, then shows
 * the device name and loads the device logo whenever full data is bound.
 */
package com.zalvara.edun.equipment.manager.part.bound;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalvara.edun.api.equipment.EquipmentModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BoundEquipmentVH extends EDunViewHolder<EquipmentModel> {

    @BindView(R2.id.tv_equipment_name)
    TextView mTvEquipmentName;//设备名称

    @BindView(R2.id.iv_equipment_img)
    ImageView mIvEquipemtImg;//设备类型图片

    /**
     * Inflating against parent with attachToRoot false gives the row the parent's layout params,
     * while adding it to the list is left to the RecyclerView.
     */
    public BoundEquipmentVH(ViewGroup parent, FragmentActivity fragmentActivity, RxFragment fragment, ListItemClickListener clickListener) {
        super(LayoutInflater.from(fragmentActivity).inflate(R.layout.equipment_recycler_item_part_bound, parent, false),
                fragmentActivity, fragment, clickListener);
    }

    @Override
    protected void onViewHolderCreated(View convertView) {

    }

    @Override
    public void bindFullData(EquipmentModel equipmentModel, int position) {
        mTvEquipmentName.setText(equipmentModel.mDeviceName);
        // Glide is tied to the fragment, so the request pauses and clears with the fragment's
        // lifecycle. Loading into the same ImageView again replaces any earlier request, so a
        // recycled row doesn't keep showing an older logo.
        Glide.with(getFragment()).load(equipmentModel.mLogo).into(mIvEquipemtImg);
    }

    /**
     * Partial binds do nothing, so a partial refresh leaves the shown name and logo unchanged.
     */
    @Override
    public void bindPartialData(EquipmentModel equipmentModel, int position) {

    }
}
