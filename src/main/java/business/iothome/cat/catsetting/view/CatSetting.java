package business.iothome.cat.catsetting.view;

import appdata.BaseActivity;

/**
 * 猫眼设置：首页猫眼条目带着 extra "window" 打开它；页面是空的。
 */
public class CatSetting extends BaseActivity {
}
