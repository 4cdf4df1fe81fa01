package business.iothome.cat.catplay.view;

import appdata.BaseActivity;

/**
 * 猫眼实时画面：首页猫眼条目带着设备号 extra "devNum" 打开它；页面是空的。
 */
public class CatPlay extends BaseActivity {
}
