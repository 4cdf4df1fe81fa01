package business.iotshop.shopdetail.main.view;

import appdata.BaseActivity;

/**
 * 店铺详情。第一版代码里只有它的数据层（ShopDetailInteratorImpl）和列表（ShopDetailAdapter），
 * 页面本身不在；全屏播放视频时记下屏幕是否横向。
 */
public class ShopDetail extends BaseActivity {

    /** 视频是否全屏横向播放：全屏播放页打开时为 true，列表里的视频退出全屏时为 false */
    public static boolean isLandscap;
}
