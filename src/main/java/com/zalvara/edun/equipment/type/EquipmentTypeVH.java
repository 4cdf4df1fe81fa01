/*
 * Renders one equipment type row. It inflates the item layout, and on a full bind it sets the
 * name, colours the name by add type and loads the logo with Glide. Full and partial binds both
 * hook up the item click handling again.
 */
package com.zalvara.edun.equipment.type;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalvara.edun.api.equipment.type.EquipmentTypeModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;

public class EquipmentTypeVH extends EDunViewHolder<EquipmentTypeModel> {

  @BindView(R2.id.iv_equipment_img)
  ImageView mIvEquipmentImg;
  @BindView(R2.id.tv_equipment_name)
  TextView mTvEquipmentName;

  public EquipmentTypeVH(ViewGroup parent, FragmentActivity fragmentActivity,
      ListItemClickListener itemClickListener) {
    // attachToRoot is false because the RecyclerView adds the row view itself.
    super(LayoutInflater.from(fragmentActivity).inflate(R.layout.equipment_item_type, parent, false), fragmentActivity, null,
        itemClickListener);
  }

  @Override protected void onViewHolderCreated(View itemView) {

  }

  @Override public void bindFullData(EquipmentTypeModel mEquipmentType, int position) {
    // Click handling is attached through the base holder on every bind, so a recycled holder is
    // wired again for its new position.
    externalResponseClickListener(itemView);

    // An mAddType of 0 colours the name with main_border; any other value uses main_text_black.
    if (mEquipmentType.mAddType == 0) {
      mTvEquipmentName.setTextColor(getContext().getResources().getColor(R.color.main_border));
    } else {
      mTvEquipmentName.setTextColor(getContext().getResources().getColor(R.color.main_text_black));
    }

    mTvEquipmentName.setText(mEquipmentType.mName);
    Glide.with(getFragmentActivity()).load(mEquipmentType.mLogo).into(mIvEquipmentImg);
  }

  /**
   * A partial update only rebinds the click handling and leaves the text, colour and image as they
   * were.
   */
  @Override public void bindPartialData(EquipmentTypeModel mEquipmentType, int position) {
    externalResponseClickListener(itemView);
  }
}
