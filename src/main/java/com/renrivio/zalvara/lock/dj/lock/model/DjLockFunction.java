/*
 * Plain holder with no behaviour: the grid tile shows mImgResId, and the manager activity switches
 * on mType.
 */
package com.renrivio.zalvara.lock.dj.lock.model;

/**
 * One tile on the DJ lock manager screen: an image resource and the function type it opens.
 */
public class DjLockFunction {

    public int mImgResId;
    public int mType;

    public DjLockFunction(int imgResId, int type) {
        this.mImgResId = imgResId;
        this.mType = type;
    }
}
