/*
 * Adapts ChannelSortModel items into ChannelSortVH rows. It gives the base adapter the hosting
 * RxFragment along with the activity and the click listener, so each holder is created with all
 * three.
 */
package com.zalvara.edun.equipment.video;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.zalvara.edun.api.video.ChannelSortModel;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public class ChannelSortAdapter extends EDunCommonAdapter<ChannelSortModel, ChannelSortVH> {

  public ChannelSortAdapter(List<ChannelSortModel> dataList, FragmentActivity fragmentActivity,
      RxFragment fragment, ListItemClickListener itemClickListener) {
    super(dataList, fragment, fragmentActivity, itemClickListener);
  }

  /**
   * viewType is ignored, so every row shares one holder type.
   */
  @Override protected ChannelSortVH onCreateEDunViewHolder(ViewGroup parent, int viewType) {
    return new ChannelSortVH(parent, getFragmentActivity(), getFragment(), getItemClickListener());
  }
}
