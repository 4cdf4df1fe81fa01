/*
 * Holds one video channel from the channel-order list, mapped by fastjson. It reports item type 0
 * for multi-item adapters.
 */
package com.zalvara.edun.api.video;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;

/**
 * 通道列表
 */
public class ChannelSortModel implements MultiItemEntity {

    @JSONField(name = "accountId")
    public String mAccountId;
    @JSONField(name = "channelOrder")
    public String mChannelOrder;
    /**
     * createDate is read as a number (long), while modifyDate stays a string.
     */
    @JSONField(name = "createDate")
    public long mCreateDate;
    @JSONField(name = "creater")
    public String mCreater;
    /**
     * deviceChannelId and id are separate fields, and both are kept as strings.
     */
    @JSONField(name = "deviceChannelId")
    public String mDeviceChannelId;
    @JSONField(name = "id")
    public String mId;
    @JSONField(name = "installationSite")
    public String mInstallationSite;
    @JSONField(name = "modifier")
    public String mModifier;
    @JSONField(name = "modifyDate")
    public String mModifyDate;
    @JSONField(name = "isDelete")
    public boolean isDelete;

    @Override
    public int getItemType() {
        return 0;
    }
}
