/*
 * Presenter that drives InviteFriendView. getRecode shows progress, posts the session id to the
 * invite list address and, on reply, hides progress and hands the parsed list to the view. The
 * async callbacks share the view reference, so onDestory must be called when the screen goes away;
 * the callbacks then find it null and drop the reply.
 */
package basicmodule.invitefriend.presenter;

import appdata.Urls;

import base1.InviteFriendJSon;

import basicmodule.invitefriend.view.InviteFriendView;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.util.ArrayList;

/**
 * 邀请好友：向服务器查询本账号邀请注册的记录，交给界面显示；显示邀请记录和邀请二维码。
 */
public class InviteFriendPresenterImpl {
    private InviteFriendView view;

    public InviteFriendPresenterImpl(InviteFriendView view) {
        this.view = view;
    }

    /** 查询邀请记录 */
    public void getRecode() {
        view.showProgress();
        RequestParams params = new RequestParams(Urls.inviteList);
        params.putData("sessionId", UserData.getSessinId());
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                // The reply can arrive after onDestory, and returning here leaves the progress and
                // the list untouched instead of reaching a released view.
                if (view == null) {
                    return;
                }
                view.hideProgress();
                InviteFriendJSon json = JsonApiManager.getJsonApi().parseObject(data, InviteFriendJSon.class);
                // A missing list becomes an empty ArrayList, so the view never receives null and
                // shows zero rows.
                view.setInvitePeopleData(json.getList() == null ? new ArrayList<InviteFriendJSon.ListBean>() : json.getList());
            }

            @Override
            public void onNetDataError(RequestResult result) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        });
    }

    /** 显示邀请记录 */
    public void showRecode() {
        view.showInviteRecode();
    }

    /** 显示邀请二维码和分享 */
    public void showCode() {
        view.showInviteCode();
    }

    public void onDestory() {
        view = null;
    }
}
