/*
 * Holds a list of home entries parsed by fastjson from the JSON "result" key and lets it travel as
 * an Android Parcelable. writeToParcel writes just the list, and the Parcel constructor reads it
 * back into a newly allocated list, so the two must stay in step.
 */
package com.zalvara.edun.home.model.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.ArrayList;

public class HomeListResp extends BaseResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mHomeModelList);
    }

    @JSONField(name = "result")
    public ArrayList<HomeModel> mHomeModelList;

    public HomeListResp() {
    }

    protected HomeListResp(Parcel in) {
        // readList appends into an existing list, so one has to be allocated first; as a result
        // the field is never null after unparceling.
        mHomeModelList = new ArrayList<HomeModel>();
        in.readList(mHomeModelList, HomeModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeListResp> CREATOR = new Parcelable.Creator<HomeListResp>() {
        @Override
        public HomeListResp createFromParcel(Parcel source) {
            return new HomeListResp(source);
        }

        @Override
        public HomeListResp[] newArray(int size) {
            return new HomeListResp[size];
        }
    };
}
