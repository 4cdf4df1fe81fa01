/*
 * One equipment entry with its id and the locks listed under it, as parsed from JSON.
 */
package com.zalvara.edun.home.model.equipment;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * One equipment kind of the home equipment list; mResId is the banner image the app picks for it
 * and is not part of the JSON.
 */
public class Equipment {

    public Equipment() {
    }

    @JSONField(name = "id")
    public int mId;

    /**
     * Excluded from JSON in both directions, so it is only ever set in code and never written out.
     */
    @JSONField(serialize = false, deserialize = false)
    public int mResId;

    @JSONField(name = "locks")
    public ArrayList<Lock> mLocks;
}
