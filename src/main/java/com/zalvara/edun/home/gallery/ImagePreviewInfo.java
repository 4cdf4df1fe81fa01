package com.zalvara.edun.home.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Passes an image URL and a type tag as a Parcelable, for example inside an Intent. writeToParcel
 * writes the tag first and then the URL, and the Parcel constructor must read them back in that
 * same order.
 */
public class ImagePreviewInfo implements Parcelable {
    String mUrl;

    /**
     * Tells preview images apart by type; the code gives no meaning to particular values.
     */
    int mImagePreviewInfoTag;    //大图类型(区别标记）

    public static final Creator<ImagePreviewInfo> CREATOR = new Creator<ImagePreviewInfo>() {

        @Override
        public ImagePreviewInfo createFromParcel(Parcel source) {
            return new ImagePreviewInfo(source);
        }

        @Override
        public ImagePreviewInfo[] newArray(int size) {
            return new ImagePreviewInfo[size];
        }
    };

    public ImagePreviewInfo(int mImagePreviewInfoTag, String url) {
        this.mImagePreviewInfoTag = mImagePreviewInfoTag;
        mUrl = url;
    }

    protected ImagePreviewInfo(Parcel in) {
        mImagePreviewInfoTag = in.readInt();
        // Reading in a different order from writeToParcel would mix up the int and the string.
        mUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mImagePreviewInfoTag);
        dest.writeString(mUrl);
    }
}
