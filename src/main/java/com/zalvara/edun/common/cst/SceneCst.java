package com.zalvara.edun.common.cst;

/**
 * Scene codes. The default flag (0/1) and the scene kind (0 to 4) are separate fields, although
 * their values overlap.
 */
public class SceneCst {

    //非默认场景
    public static final int NOT_DEFAULT_SCENE = 0;
    //默认场景
    public static final int DEFAULT_SCENE = 1;

    // 0 智联 1 店铺 2 车辆 3 家庭 4 综合
    //店铺
    public static final int SHOP = 1;
    //车辆
    public static final int CAR = 2;
    //家庭
    public static final int HOUSE = 3;
    //综合
    public static final int OVERALL = 4;

    // 0 智联
    public static final int SCENE_LINK = 0;

}
