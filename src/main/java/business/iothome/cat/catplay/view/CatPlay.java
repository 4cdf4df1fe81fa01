package business.iothome.cat.catplay.view;

import appdata.BaseActivity;

/**
 * 猫眼实时画面：首页猫眼条目带着设备号 extra "devNum" 打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class CatPlay extends BaseActivity {
}
