package basicmodule.chooseimg;

import appdata.BaseActivity;

/**
 * 选择图片（相册文件夹列表）：意见反馈的图片格子带着已选张数 extra "num" 打开它；页面是空的。
 */
public class ImgFileListActivity extends BaseActivity {
}
