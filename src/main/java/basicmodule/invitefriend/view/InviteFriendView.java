/*
 * Contract the invite presenter drives: open the record or share popup, show or hide a progress
 * dialog, and deliver the invite record list for display.
 */
package basicmodule.invitefriend.view;

import base1.InviteFriendJSon;

import java.util.List;

public interface InviteFriendView {
    /**
     * 显示邀请记录
     */
    void showInviteRecode();
    /**
     * 显示邀请码
     */
    void showInviteCode();

    /**
     * 显示Progress
     */
    void showProgress();
    /**
     * 隐藏Progress
     */
    void hideProgress();

    void setInvitePeopleData(List<InviteFriendJSon.ListBean> list);


}
