/*
 * Wraps a heading string as a list item of fixed type 1. Two titles are equal when their strings
 * match, or when both are null.
 */
package com.zalvara.edun.more.model.finder;

import android.text.TextUtils;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class FeatureTitle implements MultiItemEntity{
    public String mTitle;

    public FeatureTitle(String content) {
        mTitle = content;
    }

    /**
     * Compares only the title text, so two separately built headings with the same string are
     * equal.
     */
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
        // A null title hashes as 0, in line with equals, which accepts two null titles.
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
