/*
 * Holds a nullable Long id and a single int mNew value.
 */
package com.zalvara.edun.db.table;

public class NewTable {

    public Long mId;

    public int mNew;

}
