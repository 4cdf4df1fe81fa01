/*
 * Integer codes for device kinds and one capability flag. Type codes run 1 to 17 with no gaps, so
 * a new device type would take 18.
 */
package com.zalvara.edun.common.cst;

public class EquipmentCst {

    /**
     * 并不是所有设备都有可操作的功能
     */
    public static final int DEVICE_IS_CAN_OPERATE = 1;

    /**
     * Its value 1 is the same as DEVICE_IS_CAN_OPERATE. Which meaning applies depends on the field
     * the number is compared with, not on the number.
     */
    public static final int DEVICE_TYPE_ALARM_HOST = 1;
    /**
     * 视频监控
     */
    public static final int DEVICE_TYPE_VEDIO_MONITOR = 2;
    public static final int DEVICE_TYPE_GUEST_STATISTICS = 3;
    /**
     * 保险柜
     */
    public static final int DEVICE_TYPE_SAFE_BOX = 4;
    /**
     *  智能联动锁
     */
    public static final int DEVICE_TYPE_INTELLIGENT_LOCK = 5;
    /**
     * 车辆盒子
     */
    public static final int DEVICE_TYPE_CAR_BOX = 6;
    /**
     * 健康管家
     */
    public static final int DEVICE_TYPE_HEALTH_SERVICE = 7;
    /**
     * 金融管家
     */
    public static final int DEVICE_TYPE_FINIANCE_SERVICE = 8;
    /**
     * These three lock kinds sit between the service types (7, 8) and the eye camera (12). Each
     * needs its own code, distinct from the linked lock at 5.
     */
    public static final int DEVICE_TYPE_LOCK_KJX = 9;
    public static final int DEVICE_TYPE_LOCK_DJ = 10;
    public static final int DEVICE_TYPE_LOCK_YSK = 11;

    /**
     * 猫眼摄像头（Eye Cat的意思）
     */
    public static final int DEVICE_TYPE_EYE_CAT = 12;
    /**
     * 联动型保险箱
     */
    public static final int DEVICE_TYPE_HOME_SAFE_BOX = 13;
    /**
     * 接爱红外
     */
    public static final int DEVICE_TYPE_SHOP_JIEAI_INFRARED = 14;
    /**
     * 接爱烟感
     */
    public static final int DEVICE_TYPE_SHOP_JIEAI_SMOKE = 15;
    /**
     * 接爱求救
     */
    public static final int DEVICE_TYPE_SHOP_JIEAI_HELP = 16;
    /**
     * 接爱七合一
     */
    public static final int DEVICE_TYPE_SHOP_JIEAI_QI = 17;
}
