/*
 * Computes list differences for feature items so a RecyclerView can update only what changed.
 * Items are matched by id and their contents are compared with FeatureModel.equals. For a matched
 * item whose contents differ, getChangePayload builds a new FeatureModel with the id plus only the
 * name, brief, superscript and icon values that changed. The feature holder's partial bind reads
 * that payload and skips any fields left unset.
 */
package com.zalvara.edun.more.finder.feature;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalvara.edun.common.adapter.diff.BaseDiffUtilCallback;
import com.zalvara.edun.more.model.finder.FeatureModel;

import java.util.List;

/**
 *
 * 安防信息特征值 Diff 辅助类 */
public class FinderFeatureDiff extends BaseDiffUtilCallback<FeatureModel> {

    public FinderFeatureDiff(List<FeatureModel> newDatas) {
        super(newDatas);
    }

    public FinderFeatureDiff(List<FeatureModel> oldDatas, List<FeatureModel> newDatas) {
        super(oldDatas, newDatas);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the id alone, so an item whose text or icon changed is still treated as the
        // same entry and gets a payload instead of a remove and insert.
        return mOldDatas.get(oldItemPosition).mId == mNewsDatas.get(newItemPosition).mId;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FeatureModel old = mOldDatas.get(oldItemPosition);
        FeatureModel now = mNewsDatas.get(newItemPosition);
        return old.equals(now);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {

        FeatureModel oldFeature = mOldDatas.get(oldItemPosition);
        FeatureModel newFeature = mNewsDatas.get(newItemPosition);

        FeatureModel diffFeature = new FeatureModel();
        diffFeature.mId = newFeature.mId;  // 不能缺少 id 属性，否则 invalidate 针对的不是同一个 view，无法恢复正确显示

        // Example: old name "A" and new name "B" set mItemName to "B"; equal names leave it unset.
        if (!TextUtils.equals(oldFeature.mItemName, newFeature.mItemName)) {
            diffFeature.mItemName = newFeature.mItemName;
        }

        if (!TextUtils.equals(oldFeature.mBriefInfo, newFeature.mBriefInfo)) {
            diffFeature.mBriefInfo = newFeature.mBriefInfo;
        }

        if (!TextUtils.equals(oldFeature.mSuperScript, newFeature.mSuperScript)) {
            // A removed superscript is sent as empty, since null means unchanged.
            diffFeature.mSuperScript = newFeature.mSuperScript == null ? "" : newFeature.mSuperScript;
        }

        if (!TextUtils.equals(oldFeature.mItemIcon, newFeature.mItemIcon)) {
            diffFeature.mItemIcon = newFeature.mItemIcon;
        }

        return diffFeature;
    }
}
