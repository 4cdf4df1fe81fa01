/*
 * Builds one paged message request and hands the parsed reply to the listener. Type 0 goes to the
 * all-messages URL with the alarm flag, and any other type goes to the per-type URL with msgType.
 * Both send a fixed page size of 10 and the page index.
 */
package com.module.message.fragment.Messagefragment.model;

import appdata.Urls;

import base1.NewMessageJson;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

public class AllmessageInteratorImpl implements AllMessageInterator {
    @Override
    public void getData(int isShowAlarmMsg, final int pageIndex, int msgType, final OnGetDataListener listener) {
        RequestParams params = new RequestParams();
        if (msgType == 0) {
            params.setUrl(Urls.newMessage);
            params.putData("isShowAlarmMsg", "" + isShowAlarmMsg);
        } else {
            params.setUrl(Urls.newMessageType);
            params.putData("msgType", "" + msgType);
        }
        params.putData("pageSize", "" + 10);
        params.putData("pageIndex", "" + pageIndex);
        // The pageIndex sent with the request is echoed in OnSuccess, so the presenter can tell a
        // first page from a later one.
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String response, RequestResult requestResult) {
                // The whole body is parsed into NewMessageJson before the listener is called, so
                // the listener gets the parsed object and not the raw string.
                NewMessageJson baseMessageAdapterJson = JsonApiManager.getJsonApi().parseObject(response, NewMessageJson.class);
                listener.OnSuccess(pageIndex, baseMessageAdapterJson);
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                listener.OnError();
            }
        });
    }
}
