/*
 * Actions a view calls on its presenter: load a page, and detach.
 */
package com.module.message.fragment.Messagefragment.presenter;

public interface AllMessagePresener {
    void onDestory();
    void getData(int isShowAlarmMsg, int pageIndex, int msgType);
}
