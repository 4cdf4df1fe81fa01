/*
 * Holds a nullable Long home id, an int mHome value and a name.
 */
package com.zalvara.edun.db.table;

public class HomeTable {

    public Long mHomeId;

    public int mHome;

    public String mHomeName;
}
