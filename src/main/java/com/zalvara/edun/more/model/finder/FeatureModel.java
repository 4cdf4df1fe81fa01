/*
 * Holds one feature entry that fastjson fills from the JSON keys named in each @JSONField. It is a
 * list item of fixed type 2 and is Parcelable so it can be passed between Android components.
 * Equality and hashing look only at id, superscript, name, brief info and icon. Two entries that
 * differ only in URL, type, login flag or audit fields therefore count as equal. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a new field must go
 * at the same position in both.
 */
package com.zalvara.edun.more.model.finder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class FeatureModel implements MultiItemEntity, Parcelable {

    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "itemName")
    public String mItemName;
    @JSONField(name = "itemIcon")
    public String mItemIcon;
    @JSONField(name = "superscript")
    public String mSuperScript;
    @JSONField(name = "briefInfo")
    public String mBriefInfo;
    @JSONField(name = "itemUrl")
    public String mItemUrl;
    @JSONField(name = "itemType")
    public int mItemType;
    @JSONField(name = "needLogin")
    public int mNeedLogin;
    @JSONField(name = "itemSource")
    public int mItemSource;
    @JSONField(name = "isDelete")
    public String mIsDelete;
    @JSONField(name = "creater")
    public String mCreater;
    @JSONField(name = "createDate")
    public String mCreateDate;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "modifyDate")
    public String modifyDate;

    /**
     * fastjson uses this public no-argument constructor to create the object and then sets the
     * annotated public fields.
     */
    public FeatureModel() {
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain FeatureModel.
        if (o == null || getClass() != o.getClass()) return false;
        FeatureModel item = (FeatureModel) o;
        // TextUtils.equals treats two nulls as equal, so entries missing the same text fields can
        // still match.
        return this.mId == item.mId
            && TextUtils.equals(this.mSuperScript, item.mSuperScript)
            && TextUtils.equals(this.mItemName, item.mItemName)
            && TextUtils.equals(this.mBriefInfo, item.mBriefInfo)
            && TextUtils.equals(this.mItemIcon, item.mItemIcon);
    }

    /**
     * A null superscript, name, brief info or icon hashes as 0, in line with equals, which
     * accepts nulls there.
     */
    @Override public int hashCode() {
        int result = mId;
        result = 31 * result + (mSuperScript != null ? mSuperScript.hashCode() : 0);
        result = 31 * result + (mItemName != null ? mItemName.hashCode() : 0);
        result = 31 * result + (mBriefInfo != null ? mBriefInfo.hashCode() : 0);
        result = 31 * result + (mItemIcon != null ? mItemIcon.hashCode() : 0);
        return result;
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; any mismatch in order or type
     * shifts every later field.
     */
    protected FeatureModel(Parcel in) {
        mId = in.readInt();
        mItemName = in.readString();
        mItemIcon = in.readString();
        mSuperScript = in.readString();
        mBriefInfo = in.readString();
        mItemUrl = in.readString();
        mItemType = in.readInt();
        mNeedLogin = in.readInt();
        mItemSource = in.readInt();
        mIsDelete = in.readString();
        mCreater = in.readString();
        mCreateDate = in.readString();
        mModifier = in.readString();
        modifyDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mItemName);
        dest.writeString(mItemIcon);
        dest.writeString(mSuperScript);
        dest.writeString(mBriefInfo);
        dest.writeString(mItemUrl);
        dest.writeInt(mItemType);
        dest.writeInt(mNeedLogin);
        dest.writeInt(mItemSource);
        dest.writeString(mIsDelete);
        dest.writeString(mCreater);
        dest.writeString(mCreateDate);
        dest.writeString(mModifier);
        dest.writeString(modifyDate);
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this CREATOR; FinderModel also passes it to createTypedArrayList to
     * rebuild its feature list.
     */
    public static final Creator<FeatureModel> CREATOR = new Creator<FeatureModel>() {
        @Override
        public FeatureModel createFromParcel(Parcel in) {
            return new FeatureModel(in);
        }

        @Override
        public FeatureModel[] newArray(int size) {
            return new FeatureModel[size];
        }
    };

    /**
     * The type is constant for every feature, whatever its mItemType field holds.
     */
    @Override public int getItemType() {
        return 2;
    }
}
