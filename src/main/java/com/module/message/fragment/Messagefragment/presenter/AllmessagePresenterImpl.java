/*
 * Connects the message fragment to the fetch interactor: requests from the view pass straight
 * through, and replies come back through the two listener callbacks. The view is held until
 * onDestory clears it, and after that both callbacks return early.
 */
package com.module.message.fragment.Messagefragment.presenter;

import base1.NewMessageJson;

import com.module.message.fragment.Messagefragment.model.AllMessageInterator;
import com.module.message.fragment.Messagefragment.model.AllmessageInteratorImpl;
import com.module.message.fragment.Messagefragment.view.AllMessageFragmentView;

public class AllmessagePresenterImpl implements AllMessagePresener, AllMessageInterator.OnGetDataListener {
    AllMessageFragmentView allMessageFragmentView;
    /**
     * Created in the constructor rather than passed in, so each presenter has its own
     * AllmessageInteratorImpl.
     */
    AllMessageInterator interator;

    public AllmessagePresenterImpl(AllMessageFragmentView allMessageFragmentView) {
        this.allMessageFragmentView = allMessageFragmentView;
        interator=new AllmessageInteratorImpl();
    }

    @Override
    public void onDestory() {
        // A reply arriving afterwards is dropped.
        allMessageFragmentView=null;
    }

    @Override
    public void getData(int isShowAlarmMsg, int pageIndex, int msgType) {
        // Passes itself as the listener, so the reply arrives in OnSuccess or OnError below.
        interator.getData(isShowAlarmMsg,pageIndex,msgType,this);
    }

    @Override
    public void OnSuccess(int pageIndex, NewMessageJson baseMessageAdapterJson) {
        if (allMessageFragmentView == null) {
            return;
        }
        allMessageFragmentView.setRefreshLayout();
        // Page 1 replaces the shown list and any later page is appended. The page number is the
        // one sent with that request, not the fragment's current value.
        if (pageIndex == 1) {
            allMessageFragmentView.refreashView(baseMessageAdapterJson.getResult());
        } else {
            allMessageFragmentView.addView(baseMessageAdapterJson.getResult());
        }
    }

    @Override
    public void OnError() {
        if (allMessageFragmentView == null) {
            return;
        }
        allMessageFragmentView.getDataError();
    }
}
