package business.usual.iotlock.openlockhistory.view;

import appdata.BaseActivity;

/**
 * 开锁记录：首页智能锁条目把锁的钥匙放进 Config.key 后打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class OpenLockHistory extends BaseActivity {
}
