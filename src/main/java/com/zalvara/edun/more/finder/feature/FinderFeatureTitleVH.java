/*
 * View holder for a feature section heading that inflates the title layout and shows the
 * FeatureTitle's text. Full and partial binds both rewrite the whole title, since there is only
 * one field. It is built with a null activity, fragment and click listener, so it has no click
 * handling of its own.
 */
package com.zalvara.edun.more.finder.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.more.R;
import com.zalvara.edun.more.R2;
import com.zalvara.edun.more.model.finder.FeatureTitle;

/**
 *
 * 安防信息特征值类型 Holder */
public class FinderFeatureTitleVH extends EDunViewHolder<MultiItemEntity> {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public FinderFeatureTitleVH(ViewGroup parent, Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.more_finder_title, parent, false), null, null, null);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    @Override
    public void bindFullData(MultiItemEntity data, int position) {
        bindData(data);
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int offset) {
        bindData(data);
    }

    private void bindData(MultiItemEntity data) {
        // The cast requires the adapter to send only FeatureTitle items here; anything else throws
        // ClassCastException.
        FeatureTitle title = (FeatureTitle) data;
        mTvTitle.setText(title.mTitle);
    }
}
