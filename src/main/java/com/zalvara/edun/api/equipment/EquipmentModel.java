/*
 * Maps one device record from JSON into public fields through fastjson, and getItemType returns
 * mDeviceType for a multi-type adapter. The scene type is resolved by the two setters and the
 * mHasSceneType flag. Through these setters sceneType wins in either key order, and ownerScene is
 * copied into mSceneType only when sceneType has not been set on this instance.
 */
package com.zalvara.edun.api.equipment;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class EquipmentModel implements MultiItemEntity {
    /**
     * "id":14,
     * "deviceType":105,
     * "deviceTypeName":"1代网关",
     * "deviceName":"XXX的住家主机",
     * "icon":"http://www.xx.com/xx.png",
     * "logo":"http://www.xx.com/xx.png",
     * "sceneId":12,
     * "sceneType":2,
     * "ownerScene":4,
     * "serialNo":"2213",
     * "accessSign":"111",
     * "creater":"张三",
     * "createDate":1578733634000,
     * "modifier":"张三",
     * "modifyDate":"2020-01-11 16:42:22",
     * "gateway":"2213",
     * "djLockJson":"222",
     * "isDelete":false,
     */

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "deviceType")
    public int mDeviceType;

    @JSONField(name = "deviceTypeName")
    public String mDeviceTypeName;

    @JSONField(name = "deviceName")
    public String mDeviceName;

    @JSONField(name = "icon")
    public String mIcon;

    @JSONField(name = "logo")
    public String mLogo;

    /**
     * Filled from the JSON key sceneId, not homeId.
     */
    @JSONField(name = "sceneId")
    public int mHomeId;

    /** Parsed through setOwnerScene, which also fills mSceneType when sceneType is absent. */
    @JSONField(name = "ownerScene", deserialize = false)
    public int mOwnerScene;

    @JSONField(name = "serialNo")
    public String mSerialNo;

    @JSONField(name = "accessSign")
    public String accessSign;

    @JSONField(name = "creater")
    public String mCreater;

    @JSONField(name = "createDate")
    public long mCreateDate;

    @JSONField(name = "modifier")
    public String mModifier;

    @JSONField(name = "modifyDate")
    public String mModifyDate;

    @JSONField(name = "gateway")
    public String mGateWay;

    @JSONField(name = "hGatewayDevice")
    public String mHGatewayDevice;

    @JSONField(name = "djLockJson")
    public String mDjLockJson;

    @JSONField(name = "kjxLock")
    public String mKjxLock;

    @JSONField(name = "isDelete")
    public boolean isDelete;

    @JSONField(name = "deviceId")
    public int mDeviceId;

    @JSONField(name = "addType")
    public int mAddType;

    @JSONField(name = "deviceOrder")
    public String mDeviceOrder;

    @JSONField(alternateNames = {"sceneType", "ownerScene"})
    public int mSceneType;

    /**
     * Private with no setter or annotation, so fastjson leaves it alone; it becomes true once
     * setSceneType runs and never resets.
     */
    private boolean mHasSceneType;

    @JSONField(name = "sceneType")
    public void setSceneType(int sceneType) {
        // If ownerScene was parsed earlier and copied in, this overwrites it, so key order in the
        // JSON does not change the outcome.
        mSceneType = sceneType;
        mHasSceneType = true;
    }

    @JSONField(name = "ownerScene")
    public void setOwnerScene(int ownerScene) {
        mOwnerScene = ownerScene;
        if (!mHasSceneType) {
            mSceneType = ownerScene;
        }
    }

    @Override
    public int getItemType() {
        // For example, the sample deviceType 105 gives item type 105.
        return mDeviceType;
    }

}
