/*
 * Shop and home role codes overlap. For example, 1 is both shop manager and home owner, so a code
 * is only meaningful alongside its scene.
 */
package com.zalvara.edun.common.cst;

public class UserCst {
    // 0.店铺-老板
    // 1.店铺-管理员
    // 2.店铺-正常用户
    // 1.家庭-老板
    // 2.家庭-管理员
    // 3.家庭-正常用户
    static final public int SHOP_OWNER_0 = 0;
    static final public int SHOP_MANAGER_1 = 1;
    static final public int SHOP_NORMAL_2 = 2;
    static final public int HOME_OWNER = 1;
    static final public int HOME_MANAGER = 2;
    static final public int NORMAL = 3;
}
