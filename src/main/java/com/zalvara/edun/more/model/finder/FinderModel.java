/*
 * Holds one category parsed from JSON, with its features under the "list" key, and is Parcelable
 * so it can be passed between components. Parceling writes the scalar fields first and then the
 * feature list through FeatureModel's CREATOR. The Parcel constructor reads them back in that same
 * order.
 */
package com.zalvara.edun.more.model.finder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.List;

public class FinderModel implements Parcelable, MultiItemEntity {

    @JSONField(name = "id")
    public int mId;
    @JSONField(name = "typeId")
    public int mTypeId;
    @JSONField(name = "typeName")
    public String mTypeName;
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
     * Stays null when the JSON has no "list" key; getItemType allows for that.
     */
    @JSONField(name = "list")
    public List<FeatureModel> mFinders;

    public FinderModel() {
    }

    protected FinderModel(Parcel in) {
        mId = in.readInt();
        mTypeId = in.readInt();
        mTypeName = in.readString();
        mIsDelete = in.readString();
        mCreater = in.readString();
        mCreateDate = in.readString();
        mModifier = in.readString();
        modifyDate = in.readString();
        // Must stay last to match writeTypedList in writeToParcel. A null list written there comes
        // back as null here.
        mFinders = in.createTypedArrayList(FeatureModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mTypeId);
        dest.writeString(mTypeName);
        dest.writeString(mIsDelete);
        dest.writeString(mCreater);
        dest.writeString(mCreateDate);
        dest.writeString(mModifier);
        dest.writeString(modifyDate);
        dest.writeTypedList(mFinders);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FinderModel> CREATOR = new Creator<FinderModel>() {
        @Override
        public FinderModel createFromParcel(Parcel in) {
            return new FinderModel(in);
        }

        @Override
        public FinderModel[] newArray(int size) {
            return new FinderModel[size];
        }
    };

    /**
     * The item type is the number of features. A null list gives 0; a category holding three
     * features gives 3.
     */
    @Override public int getItemType() {
        return mFinders == null ? 0 : mFinders.size();
    }

}
