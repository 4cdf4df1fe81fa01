/*
 * Computes list diffs for a mixed feed of titles, feature tiles and security articles, so the
 * adapter can update only what changed. Two rows count as the same item when their view types
 * match, and they count as unchanged when equals holds. For changed rows, getChangePayload builds
 * a partial copy of the new model holding only the fields that differ, which the binder can apply
 * without a full rebind. Type or class mismatches fall back to the whole new item as payload.
 */
package com.zalvara.edun.more.finder;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.adapter.diff.BaseDiffUtilCallback;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.more.model.finder.FeatureTitle;
import com.zalvara.edun.more.model.finder.SecurityModel;
import com.zalvara.edun.more.model.finder.SecurityTitle;

import java.util.List;

public class FinderDiff extends BaseDiffUtilCallback<MultiItemEntity> {
    /**
     * The given list becomes the new side of the diff, and the base class supplies the old side as
     * mOldDatas.
     */
    public FinderDiff(List<MultiItemEntity> multiItemEntities) {
        super(multiItemEntities);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MultiItemEntity newItem = mNewsDatas.get(newItemPosition);
        MultiItemEntity oldItem = mOldDatas.get(oldItemPosition);
        // Identity is by view type alone, so any two rows of the same type are matched and then
        // checked by areContentsTheSame, with no id involved.
        return newItem.getItemType() == oldItem.getItemType();

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MultiItemEntity newItem = mNewsDatas.get(newItemPosition);
        MultiItemEntity oldItem = mOldDatas.get(oldItemPosition);
        // Rows reach getChangePayload only when this returns false, so the result hinges on each
        // model's equals.
        return newItem.equals(oldItem);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {

        MultiItemEntity newItem = mNewsDatas.get(newItemPosition);
        MultiItemEntity oldItem = mOldDatas.get(oldItemPosition);


        // When types differ, the whole new item is the payload, since a partial bundle cannot
        // describe a different kind of row.
        int type = newItem.getItemType();
        if (type != oldItem.getItemType()) {
            return newItem;
        }

        if (type == FinderItemType.ITEM_TYPE_TITLE) {
            // Matching type with a different class is treated the same way, and the new item is
            // returned instead of being cast.
            if (!(newItem instanceof FeatureTitle) || !(oldItem instanceof FeatureTitle)) {
                return newItem;
            }
            FeatureTitle newFeatureTitle = (FeatureTitle) newItem;
            FeatureTitle oldFeatureTitle = (FeatureTitle) oldItem;

            // Both outcomes return the same new title object, so a title row always gets the full
            // model as payload.
            if (TextUtils.equals(newFeatureTitle.mTitle, oldFeatureTitle.mTitle)) {
                return newItem;
            } else {
                return newFeatureTitle;
            }

        }

        if (type == FinderItemType.ITEM_TYPE_SECURITY_TITLE) {
            if (!(newItem instanceof SecurityTitle) || !(oldItem instanceof SecurityTitle)) {
                return newItem;
            }
            SecurityTitle newTitle = (SecurityTitle) newItem;
            SecurityTitle oldTitle = (SecurityTitle) oldItem;
            if (TextUtils.equals(newTitle.mTitle, oldTitle.mTitle)) {
                return newItem;
            } else {
                return newTitle;
            }
        }

        if (type == FinderItemType.ITEM_TYPE_FEATURE) {
            if (!(newItem instanceof FeatureModel) || !(oldItem instanceof FeatureModel)) {
                return newItem;
            }

            FeatureModel newFeature = (FeatureModel) newItem;
            FeatureModel oldFeature = (FeatureModel) oldItem;

            // The bundle starts blank and gets only the fields that differ, so a field left at its
            // default means no change.
            FeatureModel changeBundle = new FeatureModel();

            // The id is copied even when unchanged, so the binder can still tell which feature the
            // payload belongs to.
            changeBundle.mId = newFeature.mId;

            if (!TextUtils.equals(oldFeature.mItemName, newFeature.mItemName)) {
                changeBundle.mItemName = newFeature.mItemName;
            }
            if (!TextUtils.equals(oldFeature.mBriefInfo, newFeature.mBriefInfo)) {
                changeBundle.mBriefInfo = newFeature.mBriefInfo;
            }

            // Example: old superscript "NEW" and new null make the bundle carry "" so the badge is
            // cleared.
            if (!TextUtils.equals(oldFeature.mSuperScript, newFeature.mSuperScript)) {
                // A removed superscript is sent as empty, since null means unchanged.
                changeBundle.mSuperScript = newFeature.mSuperScript == null ? "" : newFeature.mSuperScript;
            }

            if (!TextUtils.equals(oldFeature.mItemIcon, newFeature.mItemIcon)) {
                changeBundle.mItemIcon = newFeature.mItemIcon;
            }
            return changeBundle;
        } else if (type == FinderItemType.ITEM_TYPE_ONE_IMAGE ||
                type == FinderItemType.ITEM_TYPE_THREE_IMAGE ||
                type == FinderItemType.ITEM_TYPE_SUBJECT ||
                type == FinderItemType.ITEM_TYPE_VEDIO) {
            if (!(newItem instanceof SecurityModel) || !(oldItem instanceof SecurityModel)) {
                return newItem;
            }
            SecurityModel newSecurity = (SecurityModel) newItem;
            SecurityModel oldSecurity = (SecurityModel) oldItem;

            SecurityModel changeBundle = new SecurityModel();

            // Unlike features, the id is set here only when it differs, so an unchanged id stays
            // at the model's default.
            if (newSecurity.mId != oldSecurity.mId) {
                changeBundle.mId = newSecurity.mId;
            }

            // Date and click count are always copied, so they are refreshed whenever any other
            // field changed.
            changeBundle.mCreateDate = newSecurity.mCreateDate;
            changeBundle.mClick = newSecurity.mClick;

            if (!TextUtils.equals(oldSecurity.mTitle, newSecurity.mTitle)) {
                changeBundle.mTitle = newSecurity.mTitle;
            }
            if (!TextUtils.equals(oldSecurity.mLabelName, newSecurity.mLabelName)) {
                changeBundle.mLabelName = newSecurity.mLabelName;
            }

            // Images are compared as text, so any change in the stored value, even order, sends
            // the whole new value.
            if (!TextUtils.equals(oldSecurity.mImages, newSecurity.mImages)) {
                changeBundle.mImages = newSecurity.mImages;
            }
            return changeBundle;
        }
        // Any other view type gets the full new item.
        return newItem;
    }
}
