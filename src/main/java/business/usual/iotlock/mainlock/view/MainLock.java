package business.usual.iotlock.mainlock.view;

import appdata.BaseActivity;

/**
 * 锁详情：首页智能锁条目把锁的钥匙放进 Config.key，带着 extra "lockMac" 打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class MainLock extends BaseActivity {
}
