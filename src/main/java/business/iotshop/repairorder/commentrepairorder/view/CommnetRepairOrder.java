package business.iotshop.repairorder.commentrepairorder.view;

import appdata.BaseActivity;

/**
 * 评价报修单：报修记录里“待评价”的单子带着 extra "repairId" 打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class CommnetRepairOrder extends BaseActivity {
}
