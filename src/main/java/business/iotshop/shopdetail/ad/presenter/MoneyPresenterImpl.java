/*
 * Stores a shop id and clears it again when the item is released.
 */
package business.iotshop.shopdetail.ad.presenter;

/**
 * 门店营业额模块：记住它所属的门店，界面释放时放开。店铺详情和车辆详情的列表只在换店和释放时调用它。
 */
public class MoneyPresenterImpl {

    private String shopId;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void onDestory() {
        shopId = null;
    }
}
