/*
 * Renders the header row of a grouped customer list: the constructor inflates the group-title
 * layout for the base holder, and full binding shows the title of the row's group entity, while
 * partial binding and the creation hook do nothing.
 */
package com.zalvara.edun.custom.vh;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.custom.CustomGroupTitle;
import com.zalvara.edun.custom.R;
import com.zalvara.edun.custom.R2;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Desc: 客流分组列表分组头栏标题渲染类
 */
public class CustomGroupTitleVH extends EDunViewHolder<MultiItemEntity> {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public CustomGroupTitleVH(ViewGroup group, FragmentActivity activity, RxFragment mFragment, ListItemClickListener listener) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView, which owns
        // it.
        super(LayoutInflater.from(activity).inflate(R.layout.home_custom_recycler_item_group_title, group, false), activity, mFragment, listener);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    @Override
    public void bindFullData(MultiItemEntity multiItemEntity, int position) {
        // The cast throws ClassCastException if an entity of another type is bound here.
        CustomGroupTitle groupTitle = (CustomGroupTitle) multiItemEntity;
        mTvTitle.setText(groupTitle.getTitle());
    }

    @Override
    public void bindPartialData(MultiItemEntity multiItemEntity, int position) {

    }
}
