/*
 * View holder for one feature tile: an icon, a name, a short description and an optional
 * superscript badge. It fixes the tile width and icon size once when created. It then binds either
 * a full FeatureModel or a partial payload from the diff callback, in which unset fields mean no
 * change. The icon loads through Glide tied to the holder's fragment, and the click listener is
 * reattached on every bind.
 */
package com.zalvara.edun.more.finder.feature;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.more.R;
import com.zalvara.edun.more.R2;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.utils.ScreenUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 *
 * 安防信息特征值 Holder */
public class FinderFeatureVH extends EDunViewHolder<MultiItemEntity> {

    /**
     * These sizes are computed once, when the class loads, from ScreenUtils.SCREEN_W at that
     * moment. Example: SCREEN_W 1080 gives item_w (int)358.02 = 358 and item_h (int)250.6 = 250,
     * and image_w is (int)86.4 = 86 with a square icon. The presenter also uses item_h to size the
     * grid.
     */
    public final static int item_w = (int)(ScreenUtils.SCREEN_W * 0.3315);
    public final static int item_h = (int)(item_w * 0.7);

    public final static int image_w = (int)(ScreenUtils.SCREEN_W*0.08);
    public final static int image_h = image_w;

    @BindView(R2.id.iv_finder)
    ImageView mIvFinder;
    @BindView(R2.id.tv_finder_title)
    TextView mTvFinderTitle;
    @BindView(R2.id.tv_finder_des)
    TextView mTvFinderDes;
    @BindView(R2.id.fl_hot)
    View mFlHot;
    @BindView(R2.id.tv_hot)
    TextView mTvHot;

    public FinderFeatureVH(ViewGroup parent, FragmentActivity activity, RxFragment fragment, ListItemClickListener clickListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.more_recycler_item_feature, parent, false), activity, fragment, clickListener);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {
        // Only the width is forced; the tile height comes from the layout.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = item_w;
        itemView.setLayoutParams(lp);

        ViewGroup.LayoutParams iconParams = mIvFinder.getLayoutParams();
        iconParams.height = image_h;
        iconParams.width = image_w;
        mIvFinder.setLayoutParams(iconParams);
    }

    @Override
    public void bindFullData(MultiItemEntity data, int position) {
        FeatureModel model = (FeatureModel) data;
        mTvFinderTitle.setText(model.mItemName);
        mTvFinderDes.setText(model.mBriefInfo);

        if (TextUtils.isEmpty(model.mSuperScript)) {
            // INVISIBLE rather than GONE keeps the badge's space, so tiles with and without a
            // badge lay out alike.
            mFlHot.setVisibility(View.INVISIBLE);
        } else {
            mFlHot.setVisibility(View.VISIBLE);
            mTvHot.setText(model.mSuperScript);
        }

        externalResponseClickListener(itemView);

        Glide.with(getFragment()).load(model.mItemIcon).into(mIvFinder);
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int offset) {
        FeatureModel model = (FeatureModel) data;
        // Each field is applied only when the payload carries a non-empty value; an empty or null
        // value is treated as no change.
        if (!TextUtils.isEmpty(model.mItemIcon)) {
            Glide.with(getFragment()).load(model.mItemIcon).into(mIvFinder);
        }

        if (!TextUtils.isEmpty(model.mItemName)) {
            mTvFinderTitle.setText(model.mItemName);
        }

        if (!TextUtils.isEmpty(model.mBriefInfo)) {
            mTvFinderDes.setText(model.mBriefInfo);
        }

        // The payload leaves an unchanged superscript null, which keeps the badge as it is; a
        // removed one comes as empty and hides it.
        if (model.mSuperScript != null) {
            if (TextUtils.isEmpty(model.mSuperScript)) {
                mFlHot.setVisibility(View.INVISIBLE);
            } else {
                mFlHot.setVisibility(View.VISIBLE);
                mTvHot.setText(model.mSuperScript);
            }
        }

        externalResponseClickListener(itemView);
    }
}
