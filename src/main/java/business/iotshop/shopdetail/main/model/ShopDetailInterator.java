/*
 * Declares the shop detail model: an asynchronous fetch of a shop's data and a set-default
 * request, each reporting its outcome through its own success-or-failure listener.
 */
package business.iotshop.shopdetail.main.model;

import base1.ShopDetailBean;

/**
 * 商铺详情层接口类
 */

public interface ShopDetailInterator {

    interface OnGetDataFinishListener {
        void getDataSuccess(ShopDetailBean shopDetailBean);

        void getDataFail();
    }

    void getData(String shopId, OnGetDataFinishListener listener);

    interface OnSetDefaultFinishListener{
        void setDefaultSuccess();
        void setDefaultFail();
    }
    /**
     * The implementation names the second argument shopJson and sends the third argument as
     * entityId.
     */
    void setDefault(String tag, String  shopId, String  platform, OnSetDefaultFinishListener listener);
}
