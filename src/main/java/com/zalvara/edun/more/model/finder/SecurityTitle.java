/*
 * Wraps a heading string as a list item of fixed type 3. Two titles are equal when their strings
 * match, or when both are null.
 */
package com.zalvara.edun.more.model.finder;

import android.text.TextUtils;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class SecurityTitle implements MultiItemEntity{
    public String mTitle;

    public SecurityTitle(String content) {
        mTitle = content;
    }

    /**
     * Equality depends only on the title text, so headings with equal strings are interchangeable.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!(o instanceof SecurityTitle)) {
            return false;
        }
        SecurityTitle item = (SecurityTitle) o;
        return TextUtils.equals(this.mTitle, item.mTitle);
    }

    @Override
    public int hashCode() {
        int result = 11;
        // A null title hashes as 0, in line with equals, which accepts two null titles.
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        return result;
    }

    @Override
    public int getItemType() {
        // This constant differs from FeatureTitle's 1 and FeatureModel's 2.
        return 3;
    }
}
