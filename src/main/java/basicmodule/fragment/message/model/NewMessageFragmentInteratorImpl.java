/*
 * Implements the three message requests through the shared data center, using URLs from Urls. Each
 * string reply is parsed into its bean with the JSON API and passed to the listener. Every request
 * runs only for a logged-in user.
 */
package basicmodule.fragment.message.model;

import appdata.Urls;

import base1.AlarmShort;
import base1.InfoShortJson;
import base1.NoticeListBean;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

public class NewMessageFragmentInteratorImpl implements NewMessageFragmentInterator {
    @Override
    public void getInfo(final OnGetDataListener listener) {
        // Without login the method returns without calling either listener method, so the caller
        // gets no callback at all. getNotice and getAlarm behave the same way.
        if (!UserData.getLoginStatus()){
            return;
        }
        RequestParams requestParams= new RequestParams(Urls.infoShort);
        // Only this request sends the session id; the notice and alarm requests add no parameters.
        requestParams.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult requestResult) {
                // The parsed object goes to the listener without a null check, so success
                // listeners must handle a null bean.
                InfoShortJson infoShortJson= JsonApiManager.getJsonApi().parseObject(data,InfoShortJson.class);
                listener.getDataSuccess(infoShortJson);
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.getDataError();
            }
        });
    }

    @Override
    public void getNotice(final OnGetNoticeFinishListener listener) {

        if (!UserData.getLoginStatus()){
            return;
        }

        RequestParams requestParams=new RequestParams(Urls.informationList);
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                NoticeListBean noticeListBean=JsonApiManager.getJsonApi().parseObject(s,NoticeListBean.class);
                listener.getNoticeSuccess(noticeListBean);

            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.getNoticeFail();
            }
        });
    }

    @Override
    public void getAlarm(final OnGetAlarmFinishListener listener) {

        if (!UserData.getLoginStatus()){
            return;
        }

        RequestParams requestParams=new RequestParams(Urls.alarmshort);
        DataCenterManager.getDataCenter().getData(requestParams, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String s, RequestResult requestResult) {
                AlarmShort alarmShort=JsonApiManager.getJsonApi().parseObject(s,AlarmShort.class);
                listener.getAlarmSuccess(alarmShort);
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.getAlarmFail();
            }
        });

    }

}
