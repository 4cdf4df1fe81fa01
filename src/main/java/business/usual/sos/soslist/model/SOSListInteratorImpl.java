/*
 * Fetches the SOS contact list from Urls.querySoSPeople through the shared data center. It parses
 * the response string into SosPersonJson and hands it to the caller's listener, or calls
 * getDataFail on a network error. The listener is the only way results come back to the caller.
 */
package business.usual.sos.soslist.model;

import appdata.Urls;

import base1.SosPersonJson;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

public class SOSListInteratorImpl implements SOSListInterator {
    @Override
    public void getData(final OnGetDataFinishListener onGetDataFinishListener) {
        RequestParams params = new RequestParams(Urls.querySoSPeople);
        DataCenterManager.getDataCenter().getData(params,null,new JXCallback.RequestCallback<String>(){
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                //解析数据。
                SosPersonJson json=JsonApiManager.getJsonApi().parseObject(s,SosPersonJson.class);
                // Whatever the parser returns is passed on as a success, without any check of a
                // result code.
                onGetDataFinishListener.getDataSuccess(json);
            }
            @Override
            public void onNetDataError(RequestResult requestResult) {
                onGetDataFinishListener.getDataFail();
            }
        });
    }
}
