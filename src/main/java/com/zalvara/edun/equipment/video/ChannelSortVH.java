/*
 * Displays one channel entry in a recycler list. The constructor inflates the item layout and
 * hands the host activity, fragment and click listener to the base holder. Each full bind writes
 * the model's installation site into the single text view, while partial binds and the creation
 * hook do nothing.
 */
package com.zalvara.edun.equipment.video;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.api.video.ChannelSortModel;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.equipment.R;
import com.zalvara.edun.equipment.R2;
import com.zalvara.edun.utils.Utils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class ChannelSortVH extends EDunViewHolder<ChannelSortModel> {
    @BindView(R2.id.tv_channel)
    TextView mTvChannel;

    public ChannelSortVH(ViewGroup parent, FragmentActivity activity, RxFragment rxFragment, ListItemClickListener clickListener) {
        // Inflates with attachToRoot false so the recycler, not the inflater, adds the row to
        // parent.
        super(LayoutInflater.from(Utils.getApp()).inflate(R.layout.equipment_channel_recycler_item, parent, false), activity,
              rxFragment, clickListener);
    }

    @Override
    public void bindFullData(ChannelSortModel channelSortModel, int position) {
        // Only the installation site is shown; any other model fields are ignored here.
        mTvChannel.setText(channelSortModel.mInstallationSite);
    }

    @Override
    public void bindPartialData(ChannelSortModel channelSortModel, int position) {

    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }
}
