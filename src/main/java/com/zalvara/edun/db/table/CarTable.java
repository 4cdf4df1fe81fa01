/*
 * Holds a nullable Long id, an int mCar value and a name.
 */
package com.zalvara.edun.db.table;

public class CarTable {

    public Long mId;

    public int mCar;

    public String mCarName;
}
