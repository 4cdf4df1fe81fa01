/*
 * A plain holder whose title is fixed at construction and read by DroppyBuilder for each entry.
 */
package com.dorlelor.edun.equipment.safebox.menu;

/**
 * One entry of a drop-down menu: its title.
 */
public class DroppyItemModel {

    private String mTitle;

    public DroppyItemModel(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }
}
