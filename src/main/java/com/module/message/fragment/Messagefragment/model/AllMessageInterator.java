/*
 * Contract for fetching one page of messages and reporting it, with its page number, to a
 * listener.
 */
package com.module.message.fragment.Messagefragment.model;

import base1.NewMessageJson;

public interface AllMessageInterator {
    void getData(int isShowAlarmMsg, int pageIndex, int msgType, OnGetDataListener onGetDataListener);

    interface OnGetDataListener {
        void OnSuccess(int pageIndex, NewMessageJson baseMessageAdapterJson);

        void OnError();
    }
}
