/*
 * Declares the main screen's user actions that a presenter handles: loading with a context,
 * switching city, and tapping shop, car and message entries.
 */
package basicmodule.fragment.mainfragment.presenter;

import android.content.Context;

public interface MainFragmentPresenter {
    /**
     * 重新初始化数据
     */
    void init(Context context);
    /**
     * 点击切换城市
     */
    void chooseCity();

    /**
     * 点击 到店消费
     */

    void clickShop();


    /**
     * 点击 驾押服务
     */
    void clickCar();

    /**
     * 点击标题栏消息图标
     */
    void addClick(int type);
}
