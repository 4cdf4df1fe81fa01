/*
 * Carries color, shape and state text from the same-named JSON keys, with a getter and setter for
 * each. Its getItemType answers REPORT_ITEM_REPORT_DETAIL, value 3.
 */
package com.zalvara.edun.home.model.report.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class PalmInformation implements MultiItemEntity {

    @JSONField(name = "color")
    private String mColor;

    @JSONField(name = "shape")
    private String mShape;

    @JSONField(name = "state")
    private String mState;

    /**
     * Either build it empty and fill it through setters, as a JSON parser can, or pass all three
     * values to the second constructor in color, shape, state order.
     */
    public PalmInformation() {
    }

    public PalmInformation(String color, String shape, String state) {
        this.mColor = color;
        this.mShape = shape;
        this.mState = state;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public String getShape() {
        return mShape;
    }

    public void setShape(String shape) {
        this.mShape = shape;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    @Override
    public int getItemType() {
        return ReportDetail.REPORT_ITEM_REPORT_DETAIL;
    }
}
