package com.zalvara.edun.more.model.finder;

import android.text.TextUtils;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * Section heading in the feature list; view type 1.
 */
public class FeatureTitle implements MultiItemEntity{
    public String mTitle;

    public FeatureTitle(String content) {
        mTitle = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeatureTitle item = (FeatureTitle) o;
        return TextUtils.equals(this.mTitle, item.mTitle);
    }

    @Override
    public int hashCode() {
        int result = 11;
        // Throws NullPointerException when mTitle is null, although equals treats two null titles
        // as equal.
        result = 31 * result + mTitle.hashCode();
        return result;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
