/*
 * One scene decoded from the scene listing, with its fields mapped to server keys. It reports item
 * type 2, which is distinct from the 1 reported by SceneTitle headers.
 */
package com.zalvara.edun.api.scene.create;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class Scene implements MultiItemEntity {

    public static final int SCENE = 2;

    @JSONField(name = "sceneId")
    public int sceneId;
    @JSONField(name = "sceneName")
    public String sceneName;
    @JSONField(name = "sceneType")
    public int sceneType;
    /**
     * isDelete decodes as a boolean, while flags such as isDefault and isShowPatrolRecord stay
     * integers, so compare those against numbers.
     */
    @JSONField(name = "isDelete")
    public boolean isDelete;
    @JSONField(name = "isDefault")
    public int isDefault;
    @JSONField(name = "isShowPatrolRecord")
    public int isShowPatrolRecord;
    @JSONField(name = "serviceState")
    public String serviceState;

    @JSONField(name = "deviceCount")
    public int deviceCount;

    /**
     * deviceList and deviceDatas stay raw strings, so any nested structure in them has to be
     * parsed separately.
     */
    @JSONField(name = "deviceList")
    public String deviceList;

    @JSONField(name = "deviceDatas")
    public String deviceDatas;

    @JSONField(name = "creater")
    public String creater;

    @JSONField(name = "modifier")
    public String modifier;

    @JSONField(name = "createDate")
    public long createDate;

    @JSONField(name = "accountType")
    public int accountType;
    @JSONField(name = "shopNo")
    public String shopNo;

    @JSONField(name = "modifyDate")
    public long modifyDate;

    /**
     * 是否是管理员
     */
    @JSONField(name = "manager")
    public boolean manager;

    @Override
    public int getItemType() {
        return SCENE;
    }
}
