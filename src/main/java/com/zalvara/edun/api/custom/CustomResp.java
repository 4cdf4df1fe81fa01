/*
 * Wraps the CustomModel that the customs() endpoint of CustomApi returns, adding it to what
 * BaseResponse already holds.
 */
package com.zalvara.edun.api.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

public class CustomResp extends BaseResponse implements Parcelable {

   /**
    * fastjson fills mCustom from the response's result key, so the body's counts and lists are
    * read through mCustom.
    */
   @JSONField(name = "result")
   public CustomModel mCustom;


    public CustomResp() {
    }

    protected CustomResp(Parcel in) {
    }

    public static final Creator<CustomResp> CREATOR = new Creator<CustomResp>() {
        @Override
        public CustomResp createFromParcel(Parcel in) {
            return new CustomResp(in);
        }

        @Override
        public CustomResp[] newArray(int size) {
            return new CustomResp[size];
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
