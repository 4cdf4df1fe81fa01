package basicmodule.chooseimg;

import appdata.BaseActivity;

/**
 * 选择图片（相册文件夹列表）：意见反馈的图片格子带着已选张数 extra "num" 打开它。
 * 第一版代码里没有这个页面的布局、Presenter 和接口，页面本身是空的。
 */
public class ImgFileListActivity extends BaseActivity {
}
