/*
 * Declares the network operations behind the safety detail screen, each paired with a listener
 * interface of one success and one failure method. The caller passes the listener with the
 * request, and the implementation answers through it later. The two queries hand back parsed JSON
 * models. The four change operations report only whether they succeeded.
 */
package business.usual.iotsafe.safedetail.model;

import base1.SafeDetailJson;
import base1.SafeTotalJson;

/**
 * 安防详情数据接口
 */
public interface SafeDetailInterator {
    /**
     * 安防数据获取完成接口
     */
    interface OnGetSafeDataFinishListener{
        /**
         * 安防首页数据获取成功
         */
        void getSafeDataSuccess(SafeDetailJson json);

        /**
         * 安防首页数据获取失败
         */
        void getSafeDataFail();
    }

    /**
     * Result of the message-count query; the presenter uses the total in the success payload to
     * decide whether to mark unread messages.
     */
    interface OnGetMessageFinishListener{
        /**
         * 安防首页消息获取成功
         */
        void getMessageDataSuccess(SafeTotalJson json);

        /**
         * 安防首页消息获取失败
         */
        void getMessageDataFail();
    }

    /**
     * Result of switching the alarm sound; neither method carries data, so on success the
     * presenter asks the view to reload instead of reading a new state.
     */
    interface OnChangeAlarmFinishListener{
        /**
         * 安防首页开关报警声音成功
         */
        void changeAlarmDataSuccess();

        /**
         * 安防首页开关报警声音失败
         */
        void changeAlarmDataFail();
    }

    /**
     * Result of arming or disarming; like the alarm callback it has no payload, and success leads
     * to a view reload.
     */
    interface OnChangeDefenceFinishListener{
        /**
         * 安防首页开关安防成功
         */
        void changeDefenceDataSuccess();

        /**
         * 安防首页开关安防失败
         */
        void changeDefenceDataFail();
    }

    /**
     * Result of saving the alarm phone number, a request keyed by the safety record id rather than
     * the box id.
     */
    interface OnChangePhoneFinishListener{
        /**
         * 安防首页修改电话成功
         */
        void changePhoneDataSuccess();

        /**
         * 安防首页修改电话失败
         */
        void changePhoneDataFail();
    }

    /**
     * Result of the password change; on success the presenter shows a success message.
     */
    interface OnChangePasswordFinishListener{
        /**
         * 安防首页修改密码成功
         */
        void changePasswordDataSuccess();

        /**
         * 安防首页修改密码失败
         */
        void changePasswordDataFail();
    }




    /**
     * 请求网络，获取安防数据
     */
    void getSafeData(String boxId, String sessionId, OnGetSafeDataFinishListener listener);


    /**
     * 请求网络，获取安防消息
     */
    void getMessage(String boxId, String sessionId, OnGetMessageFinishListener listener);

    /**
     * 请求网络，修改安防报警音
     */
    void changeAlarm(String boxId, String sessionId, boolean change, OnChangeAlarmFinishListener listener);

    /**
     * 请求网络，修改安防开关
     */
    void changeDefence(String boxId, String sessionId, boolean change, OnChangeDefenceFinishListener listener);

    /**
     * 请求网络，修改安防手机号
     */
    void changePhone(String phone, String safeId, String sessionId, OnChangePhoneFinishListener listener);

    /**
     * 请求网络，修改安防密码
     */
    void changePassword(String oldPassword, String pwdDls, String boxId, String sessionId, OnChangePasswordFinishListener listener);

}
