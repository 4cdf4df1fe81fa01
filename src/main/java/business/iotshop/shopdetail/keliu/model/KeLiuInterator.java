/*
 * Declares how one shop's daily visitor-count data is loaded for a time range, with the parsed
 * response or a failure reported back through a callback listener.
 */
package business.iotshop.shopdetail.keliu.model;

import com.zalvara.edun.api.passenger.setting.ShopCountDayResp;

public interface KeLiuInterator {
    /**
     * 获取数据model接口
     */
    void getData(int type, String shopId, String startTime,String endtime,final OnGetDataFinishListener listener);

    interface OnGetDataFinishListener {
        /**
         * 获取成功
         * @param json
         */
        void getDataSuccess(ShopCountDayResp json);

        /**
         * 获取失败
         */
        void getDataFail();
    }
}
