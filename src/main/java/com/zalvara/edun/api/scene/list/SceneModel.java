/*
 * Holds one scene list entry. mSceneName takes any of three JSON keys and mId takes id, so
 * payloads from different endpoints fill one class. getItemType always returns 0, which gives
 * every entry a single view type.
 */
package com.zalvara.edun.api.scene.list;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * @描述 场景列表数据实体类
 */
public class SceneModel implements MultiItemEntity{

    @JSONField(alternateNames = {"sceneName", "name", "card"})
    public String mSceneName;

    @JSONField(name = "deviceCount")
    public int mDeviceCount;

    @JSONField(name = "sceneId")
    public int mSceneId;

    @JSONField(name = "bindCount")
    public int mBindCount;

    @JSONField(name = "ownerScene")
    public int mOwnerScene;


    @JSONField(alternateNames = "id")
    public int mId;


    @Override
    public int getItemType() {
        return 0;
    }
}
