/*
 * Holds the two lists DiffUtil compares and reports their sizes; subclasses supply the item and
 * content comparisons over mOldDatas and mNewsDatas.
 */
package com.zalvara.edun.common.adapter.diff;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * DiffUtil callback over an old and a new list. The one-list form takes only the new list; the
 * adapter that runs the diff hands in the list it currently shows through setOldData before the
 * diff is computed. A null list counts as empty.
 */
public abstract class BaseDiffUtilCallback<T> extends DiffUtil.Callback {

    protected List<T> mOldDatas;
    /**
     * Returned by getNewsData, so the caller can show the very list the diff was computed against.
     */
    protected List<T> mNewsDatas;

    /**
     * mOldDatas stays null until setOldData is called. Until then the old list counts as empty, so
     * every new item would be reported as inserted.
     */
    public BaseDiffUtilCallback(List<T> newDatas) {
        mNewsDatas = newDatas;
    }

    public BaseDiffUtilCallback(List<T> oldDatas, List<T> newDatas) {
        mOldDatas = oldDatas;
        mNewsDatas = newDatas;
    }

    public void setOldData(List<T> oldDatas) {
        mOldDatas = oldDatas;
    }

    public List<T> getNewsData() {
        return mNewsDatas;
    }

    @Override
    public int getOldListSize() {
        // Example: old null and new of size 3 gives sizes 0 and 3.
        return mOldDatas == null ? 0 : mOldDatas.size();
    }

    @Override
    public int getNewListSize() {
        return mNewsDatas == null ? 0 : mNewsDatas.size();
    }
}
