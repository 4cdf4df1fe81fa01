/*
 * Holds only the header text. The fixed getItemType value is what a MultiItemEntity adapter reads
 * to choose this row's view type.
 */
package com.zalvara.edun.custom;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * A group header row of the equipment list; its view type is -1.
 */
public class CustomGroupTitle implements MultiItemEntity {

    private String mTitle;

    public CustomGroupTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getItemType() {
        return -1;
    }
}
