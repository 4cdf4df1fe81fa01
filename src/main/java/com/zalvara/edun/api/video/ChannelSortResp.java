/*
 * Response to the channel list call; fastjson maps the result array into mChannels.
 */
package com.zalvara.edun.api.video;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvara.edun.common.model.BaseResponse;

import java.util.List;

public class ChannelSortResp extends BaseResponse{
    @JSONField(name = "result")
    public List<ChannelSortModel> mChannels;
}
