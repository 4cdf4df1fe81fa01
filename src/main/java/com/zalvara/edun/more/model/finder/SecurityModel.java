/*
 * Holds one security-news article parsed by fastjson, as a list item whose type comes from its
 * style id. Equality and hashing use only id, title, label name, click rate and create date.
 * Comment and support counts, images, URLs, relations and top time can therefore change without
 * the article counting as different.
 */
package com.zalvara.edun.more.model.finder;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class SecurityModel implements MultiItemEntity{

    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "style")
    public int mStyle;
    @JSONField(name = "styleId")
    public int mStyleId;
    @JSONField(name = "commentCount")
    public String mSommentCount;
    @JSONField(name = "supportCount")
    public String mSupportCount;
    @JSONField(name = "labelName")
    public String mLabelName;
    @JSONField(name = "imgUrl")
    public String mImages;
    @JSONField(name = "clickRate")
    public int mClick;
    @JSONField(name = "publishState")
    public int mPublishState;
    @JSONField(name = "isDelete")
    public String IsDelete;
    @JSONField(name = "creater")
    public String mCreater;
    @JSONField(name = "createDate")
    public long mCreateDate;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "relateInfos")
    public String mRelateInfos;
    @JSONField(name = "relateInfomations")
    public String mRelateInfomations;
    @JSONField(name = "relateComments")
    public String mRelateComments;
    @JSONField(name = "topTime")
    public long mTopTime;
    @JSONField(name = "targetUrl")
    public String mTargetUrl;

    public SecurityModel() {
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecurityModel item = (SecurityModel) o;
        // The two numeric fields are compared with ==, while the two strings go through
        // TextUtils.equals so that a pair of nulls matches.
        return this.mId == item.mId
            && TextUtils.equals(this.mTitle, item.mTitle)
            && TextUtils.equals(this.mLabelName, item.mLabelName)
            && this.mClick == item.mClick
            && this.mCreateDate == item.mCreateDate;
    }

    /**
     * Hashes the same fields that equals compares: id, title, label, click rate and create date.
     */
    @Override public int hashCode() {
        int result = mId;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mLabelName != null ? mLabelName.hashCode() : 0);
        result = 31 * result + mClick;
        // Folds the 64-bit create date into 32 bits by XOR-ing its high half with its low half,
        // the same way Long.hashCode does.
        result = 31 * result + (int) (mCreateDate ^ (mCreateDate >>> 32));
        return result;
    }

    @Override public int getItemType() {
        // Scales the style id into a type number: style id 0 gives 0, 1 gives 111, and 2 gives
        // 222.
        return mStyleId * 111;
    }
}
