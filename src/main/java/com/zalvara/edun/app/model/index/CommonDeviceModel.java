/*
 * Plain device record with public fields for name, type, host, lock and trade state; it reports
 * list item type 0 through MultiItemEntity and adds no logic.
 */
package com.zalvara.edun.app.model.index;

import com.zalvara.edun.common.adapter.base.MultiItemEntity;

public class CommonDeviceModel implements MultiItemEntity {

    public Object date;
    public String deviceName;
    public int deviceType;
    /**
     * 所属主机
     */
    public String hostId;
    public Object electricQuantity;
    public int tradeState;
    public Object defenceState;
    public Object alarmTel;
    public int id;

    public Object lockName;
    public Object lockAlias;
    public Object lockMac;
    public Object lockId;
    public String safeID;

    /**
     * Starts at -1 instead of Java's default 0.
     */
    public int healthReportCount = -1;


    @Override
    public int getItemType() {
        return 0;
    }
}
