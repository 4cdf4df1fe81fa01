/*
 * Two static helpers built on the current account. One builds a URL-encoded form body from the
 * login state; the other sends a tracking request and ignores its answer. Both treat a logged-out
 * user as having no account.
 */
package config.task;

import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import appdata.Urls;
import base1.User;

/**
 * 后台小任务：健康页面登录所 POST 的表单，信用卡页面的埋点。
 */
public class BackTask {

    /**
     * 健康服务页面（serviceType 196 血压、197 血糖、198 心率、199 运动）登录所 POST 的表单：
     * 当前账号与要显示的服务。
     */
    public static String forMaterUrls(int serviceType) {
        // The account is used only when the user is logged in; otherwise accountId and phone stay
        // empty. Example: serviceType 196 while logged out gives "sessionId=<encoded
        // id>&accountId=&phone=&serviceType=196".
        User.AccountBean account = UserData.getLoginStatus() ? UserData.getAccount() : null;
        // sessionId and phone are URL-encoded, while accountId and serviceType are ints and need
        // no encoding.
        return "sessionId=" + encode(UserData.getSessinId())
                + "&accountId=" + (account == null ? "" : account.getAccountId())
                + "&phone=" + encode(account == null ? null : account.getPhone())
                + "&serviceType=" + serviceType;
    }

    /**
     * 信用卡页面埋点：1 打开办卡页面，2 点击帮助中心，3 点击关闭；未登录记为游客。
     */
    public static void markCard(String adCode, int action) {
        User.AccountBean account = UserData.getLoginStatus() ? UserData.getAccount() : null;
        String nickName = account == null ? null : account.getNickName();
        RequestParams params = new RequestParams(Urls.markCard);
        params.putData("nickName", nickName == null || nickName.isEmpty() ? "游客" : nickName);
        params.putData("phone", account == null || account.getPhone() == null ? "" : account.getPhone());
        params.putData("adcode", adCode);
        // Any action other than 1 or 2 is logged with the close label.
        params.putData("actionName", action == 1 ? "打开办卡页面" : action == 2 ? "点击\"帮助中心\"按钮" : "点击\"关闭\"按钮");
        params.putData("version", "4");
        // Fire and forget: both callbacks are empty, so neither success nor failure changes
        // anything.
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    private static String encode(String value) {
        try {
            // Null becomes ""; URLEncoder uses form encoding, so a space becomes "+".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
