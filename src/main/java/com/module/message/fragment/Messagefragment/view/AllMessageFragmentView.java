/*
 * Callbacks the presenter uses to update the message list screen after a request succeeds or
 * fails.
 */
package com.module.message.fragment.Messagefragment.view;

import base1.NewMessageJson;

import java.util.List;

public interface AllMessageFragmentView {
    void setRefreshLayout();

    void refreashView(List<NewMessageJson.ResultBean> list);

    void addView(List<NewMessageJson.ResultBean> baseMessageAdapterJson);

    void getDataError();
}
