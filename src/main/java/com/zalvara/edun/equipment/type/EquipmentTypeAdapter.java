/*
 * Adapts EquipmentTypeModel items into EquipmentTypeVH rows. It passes no fragment to the base
 * adapter, so each new holder gets only the activity and the click listener that the base adapter
 * keeps.
 */
package com.zalvara.edun.equipment.type;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zalvara.edun.api.equipment.type.EquipmentTypeModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;

import java.util.List;

public class EquipmentTypeAdapter extends EDunCommonAdapter<EquipmentTypeModel, EquipmentTypeVH> {

  public EquipmentTypeAdapter(List<EquipmentTypeModel> dataList, FragmentActivity fragmentActivity,
      ListItemClickListener itemClickListener) {
    super(dataList, null, fragmentActivity, itemClickListener);
  }

  /**
   * viewType is ignored, so every row uses the same holder and layout.
   */
  @Override protected EquipmentTypeVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
    return new EquipmentTypeVH(parent, getFragmentActivity(), getItemClickListener());
  }
}
