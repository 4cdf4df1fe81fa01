/*
 * Posts the shop id and date range to the visitor-count endpoint through the shared data center.
 * It parses the returned JSON into a ShopCountDayResp and hands it to the listener, or reports a
 * failure on a network error.
 */
package business.iotshop.shopdetail.keliu.model;

import appdata.Urls;

import com.zalvara.edun.api.passenger.setting.ShopCountDayResp;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

public class KeLiuInteratorImpl implements KeLiuInterator {

    public KeLiuInteratorImpl() {

    }

    @Override
    public void getData(int type, String shopId, String startTime, String endTime, final OnGetDataFinishListener listener) {
        // The start and end strings go out unchanged, so the caller decides their format; the
        // presenter sends full day bounds in "yyyy-MM-dd HH:mm:ss" form.
        RequestParams requestParams = new RequestParams(Urls.shoppeopleCount);
        requestParams.putData("_startDate",startTime);
        requestParams.putData("_endDate",endTime);
        requestParams.putData("shopId", "" + shopId);

        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult requestResult) {
                //解析数据
                ShopCountDayResp json = JsonApiManager.getJsonApi().parseObject(data, ShopCountDayResp.class);
                // The listener gets whatever the parser returns, and the presenter's handler
                // checks it for null.
                listener.getDataSuccess(json);
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.getDataFail();
            }
        });
    }


}
