/*
 * Parses each message's object as JSON text and dispatches on its action name to the host
 * interface. Anything that is not a String, fails to parse or names an unknown action is dropped.
 * After onDestroy the host reference is cleared, so later messages do nothing.
 */
package basicmodule.web.view;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvara.edun.common.webview.EDunWebViewHandler;

/**
 * 在主线程执行网页经 htmlToJava.handleEDunWebViewAction(data) 发来的动作。data 为
 * {"action":"modifyTitle|rightMenuTxt|rightMenuIconUrl|openUrl","data":"..."}，交给网页宿主。
 */
public class JxEDunWebViewHandler extends EDunWebViewHandler {

    private IEDunWebView mWebView;

    public JxEDunWebViewHandler(IEDunWebView webView) {
        mWebView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (mWebView == null || !(msg.obj instanceof String)) {
            return;
        }
        JSONObject action;
        try {
            action = JSON.parseObject((String) msg.obj);
        } catch (RuntimeException e) {
            return;
        }
        if (action == null) {
            return;
        }
        String data = action.getString("data");
        // String.valueOf turns a missing action into the text "null", which matches no case, so
        // the switch never receives null.
        switch (String.valueOf(action.getString("action"))) {
            case "modifyTitle":
                mWebView.onModifyTitle(data);
                break;
            case "rightMenuTxt":
                mWebView.onRightMenuTxt(data);
                break;
            case "rightMenuIconUrl":
                mWebView.onRightMenuIconUrl(data);
                break;
            case "openUrl":
                mWebView.onOpenUrl(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that messages arriving after destruction return at the null check.
        mWebView = null;
    }
}
