/*
 * The scene listing, split into home, shop and car lists, each with its own count, plus an overall
 * device count and an isBind integer.
 */
package com.zalvara.edun.api.scene.create;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ScenesModel {

    /**
     * Any of the three lists is left null when its key is missing from the response, so check
     * before iterating.
     */
    @JSONField(name = "homeList")
    public List<Scene> mHomeList;

    @JSONField(name = "carCount")
    public int mCarCount;

    @JSONField(name = "isBind")
    public int isBind;

    @JSONField(name = "shopList")
    public List<Scene> mShopList;

    @JSONField(name = "homeCount")
    public int mHomeCount;

    @JSONField(name = "deviceCount")
    public int mDeviceCount;

    @JSONField(name = "shopCount")
    public int mShopCount;

    @JSONField(name = "carList")
    public List<Scene> mCarList;
}
