/*
 * Carries the list of categories from a response's "result" key, in addition to the fields of
 * BaseResponse.
 */
package com.zalvara.edun.more.model.finder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class FinderResp extends BaseResponse implements Parcelable {

    /**
     * fastjson fills this public field directly. Each element is a FinderModel with its own
     * feature list.
     */
    @JSONField(name = "result")
    public List<FinderModel> mFinders;

    /**
     * fastjson uses this no-argument constructor before setting mFinders.
     */
    public FinderResp() {
    }

    protected FinderResp(Parcel in) {
    }

    public static final Creator<FinderResp> CREATOR = new Creator<FinderResp>() {
        @Override
        public FinderResp createFromParcel(Parcel in) {
            return new FinderResp(in);
        }

        @Override
        public FinderResp[] newArray(int size) {
            return new FinderResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
