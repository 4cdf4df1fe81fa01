package business.iotshop.shopdetail.main.view;

import appdata.BaseActivity;

/**
 * 店铺详情：页面是空的，只记下全屏播放视频时屏幕是否横向。
 */
public class ShopDetail extends BaseActivity {

    /** 视频是否全屏横向播放：全屏播放页打开时为 true，列表里的视频退出全屏时为 false */
    public static boolean isLandscap;
}
