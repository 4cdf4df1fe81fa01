/*
 * Declares three message-screen requests: a short info summary, the notice list and a short alarm
 * summary. Each has a listener that receives either the parsed reply or a failure call.
 */
package basicmodule.fragment.message.model;

import base1.AlarmShort;
import base1.InfoShortJson;
import base1.NoticeListBean;

public interface NewMessageFragmentInterator {
    /**
     * 获取数据
     * @param listener
     */
    void getInfo(OnGetDataListener listener);

    interface OnGetDataListener {
        void getDataSuccess(InfoShortJson infoShort);

        void getDataError();
    }


    void getNotice(OnGetNoticeFinishListener listener);

    interface OnGetNoticeFinishListener {
        void getNoticeSuccess(NoticeListBean noticeListBean);

        void getNoticeFail();
    }

    void getAlarm(OnGetAlarmFinishListener listener);

    interface OnGetAlarmFinishListener {
        void getAlarmSuccess(AlarmShort alarmShort);

        void getAlarmFail();
    }
}
