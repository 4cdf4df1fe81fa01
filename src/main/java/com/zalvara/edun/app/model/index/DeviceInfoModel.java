/*
 * Empty list entry that carries no data and always reports item type 0.
 */
package com.zalvara.edun.app.model.index;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class DeviceInfoModel implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
