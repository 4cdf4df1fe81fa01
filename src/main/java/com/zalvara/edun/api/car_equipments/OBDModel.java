/*
 * Describes one OBD device bound to a car, with its latest trip figures and track points, filled
 * by fastjson through the JSONField names and parceled to pass between Android components. Its
 * item type is its deviceType, so a multi-type adapter can pick a layout for each device kind. The
 * Parcel form carries only the int and String fields plus the point list, so an unparcelled copy
 * loses dragPoint, obdId, sampleAt and mSceneId.
 */
package com.zalvara.edun.api.car_equipments;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

import java.util.List;

/**
 * <Pre>
 *     描述：车辆绑定在的OBD信息
 * </Pre>
 */
public class OBDModel implements MultiItemEntity, Parcelable {

    @JSONField(name = "deviceType")
    public int deviceType;
    /**
     * dragPoint, obdId and sampleAt are typed Object, so fastjson stores whatever JSON value
     * arrives there, such as a string, a number or a nested object.
     */
    @JSONField(name = "dragPoint")
    public Object dragPoint;
    @JSONField(name = "travelTime")
    public int travelTime;
    @JSONField(name = "distance")
    public int distance;
    @JSONField(name = "obdId")
    public Object obdId;
    @JSONField(name = "hostId")
    public String hostId;
    @JSONField(name = "deviceId")
    public int deviceId;
    @JSONField(name = "deviceName")
    public String deviceName;
    @JSONField(name = "fuelCons")
    public String fuelCons;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "sampleAt")
    public Object sampleAt;
    @JSONField(name = "direction")
    public int direction;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "pointList")
    public List<PointListModel> mPoints;

    // 场景id（不参与JSON序列化）
    @JSONField(serialize = false, deserialize = false)
    public int mSceneId;

    public OBDModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the Object-typed fields and
     * mSceneId are not in the parcel and stay null or 0.
     */
    protected OBDModel(Parcel in) {
        deviceType = in.readInt();
        travelTime = in.readInt();
        distance = in.readInt();
        hostId = in.readString();
        deviceId = in.readInt();
        deviceName = in.readString();
        fuelCons = in.readString();
        id = in.readString();
        direction = in.readInt();
        status = in.readInt();
        // Points are rebuilt through PointListModel.CREATOR, matching the writeTypedList call
        // below.
        mPoints = in.createTypedArrayList(PointListModel.CREATOR);
    }

    public static final Creator<OBDModel> CREATOR = new Creator<OBDModel>() {
        @Override
        public OBDModel createFromParcel(Parcel in) {
            return new OBDModel(in);
        }

        @Override
        public OBDModel[] newArray(int size) {
            return new OBDModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the parcel must be written here and read at the same position in the
     * Parcel constructor, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeInt(travelTime);
        dest.writeInt(distance);
        dest.writeString(hostId);
        dest.writeInt(deviceId);
        dest.writeString(deviceName);
        dest.writeString(fuelCons);
        dest.writeString(id);
        dest.writeInt(direction);
        dest.writeInt(status);
        dest.writeTypedList(mPoints);
    }

    /**
     * Returns deviceType, so a deviceType of 2 yields item type 2 and selects whatever view type
     * is registered for 2.
     */
    @Override
    public int getItemType() {
        return deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public Object getDragPoint() {
        return dragPoint;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public int getDistance() {
        return distance;
    }

    public Object getObdId() {
        return obdId;
    }

    public String getHostId() {
        return hostId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFuelCons() {
        return fuelCons;
    }

    public String getId() {
        return id;
    }

    public Object getSampleAt() {
        return sampleAt;
    }

    public int getDirection() {
        return direction;
    }

    public int getStatus() {
        return status;
    }
}
