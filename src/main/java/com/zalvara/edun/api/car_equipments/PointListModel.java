/*
 * One track point of an OBD device: position, speed, direction and two time strings. With no
 * JSONField annotations, JSON keys must match these public field names exactly as spelled,
 * including currenrTime and currenrTime2.
 */
package com.zalvara.edun.api.car_equipments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <Pre>
 *     描述：相对车辆，OBD的行驶轨迹点
 * </Pre>
 */
public class PointListModel implements Parcelable {

    public double lng;
    public String currenrTime2;
    public String currenrTime;
    public double lat;
    public int speed;
    public int direction;

    public PointListModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: lng, the two time strings, lat, speed,
     * direction; the two sides must change together.
     */
    protected PointListModel(Parcel in) {
        lng = in.readDouble();
        currenrTime2 = in.readString();
        currenrTime = in.readString();
        lat = in.readDouble();
        speed = in.readInt();
        direction = in.readInt();
    }

    public static final Creator<PointListModel> CREATOR = new Creator<PointListModel>() {
        @Override
        public PointListModel createFromParcel(Parcel in) {
            return new PointListModel(in);
        }

        @Override
        public PointListModel[] newArray(int size) {
            return new PointListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lng);
        dest.writeString(currenrTime2);
        dest.writeString(currenrTime);
        dest.writeDouble(lat);
        dest.writeInt(speed);
        dest.writeInt(direction);
    }
}
