package business.iothome.cat.catsetting.view;

import appdata.BaseActivity;

/**
 * 猫眼设置：首页猫眼条目带着 extra "window" 打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class CatSetting extends BaseActivity {
}
