/*
 * A two-field value that travels inside a Bundle; writeToParcel and the Parcel constructor form a
 * pair that must keep the same field order.
 */
package com.zalvara.edun.scene.selector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scene offered by the scene selector: its name and id. Parcelable so the list can travel in a
 * Bundle.
 */
public class SceneSelectorModel implements Parcelable {

    public String mName;

    public int mId;

    public SceneSelectorModel(String name, int id) {
        this.mName = name;
        this.mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name first, then the id. The Parcel constructor reads in this order, so
        // changing one side alone would mix the fields up.
        dest.writeString(this.mName);
        dest.writeInt(this.mId);
    }

    protected SceneSelectorModel(Parcel in) {
        this.mName = in.readString();
        this.mId = in.readInt();
    }

    /**
     * Required by Parcelable; Android reads the list back through this field.
     */
    public static final Parcelable.Creator<SceneSelectorModel> CREATOR = new Parcelable.Creator<SceneSelectorModel>() {
        @Override
        public SceneSelectorModel createFromParcel(Parcel source) {
            return new SceneSelectorModel(source);
        }

        @Override
        public SceneSelectorModel[] newArray(int size) {
            return new SceneSelectorModel[size];
        }
    };
}
