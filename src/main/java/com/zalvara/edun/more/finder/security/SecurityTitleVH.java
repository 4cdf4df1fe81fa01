/*
 * Shows a security-news title row in a recycler list. The constructor inflates the title layout
 * and hands the view to the base holder together with the activity, fragment and click listener.
 * Every full or partial bind re-attaches item click handling and tints the toggle arrow blue.
 * Neither the item data nor the position is read, so every title row looks the same.
 */
package com.zalvara.edun.more.finder.security;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.more.R;
import com.zalvara.edun.more.R2;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class SecurityTitleVH extends EDunViewHolder<MultiItemEntity>{

    @BindView(R2.id.iv_toggle_arrow)
    ImageView ivArrow;

    /**
     * Kept from the activity so that bindData can resolve the color resource at bind time.
     */
    Context context;

    public SecurityTitleVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment,
                           ListItemClickListener mItemClickListener) {
        // The last argument is false, so the layout is not attached to the parent here; the
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(activity).inflate(R.layout.more_recycler_item_security_news_title,
            parent,
            false),
            activity,
            fragment,
            mItemClickListener);

        this.context = activity;
    }

    /**
     * No setup is done when the holder is created; all view work happens at bind time.
     */
    @Override protected void onViewHolderCreated(View mConvertView) {

    }

    @Override public void bindFullData(MultiItemEntity data, int position) {
        //添加onClick监听，如果item设置了onClick监听，则在对应的itemView中调用
        externalResponseClickListener(itemView);

        bindData();
    }

    /**
     * A partial bind does the same work as a full bind, so a payload-only refresh still restores
     * the listener and the arrow tint.
     */
    @Override public void bindPartialData(MultiItemEntity data, int position) {
        externalResponseClickListener(itemView);

        bindData();
    }

    private void bindData() {
        ivArrow.setColorFilter(context.getResources().getColor(R.color.main_blue));
    }
}
