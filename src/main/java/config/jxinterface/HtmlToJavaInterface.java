/*
 * Serves as the JavaScript bridge for the app's WebView pages: every @JavascriptInterface method
 * is callable from page script and turns that call into native work, such as opening JXWeb or
 * other screens, starting an Alipay payment, sharing, scanning, login, or posting events on
 * EventBus or RxBus. Page calls arrive on a WebView binder thread, so work that touches views goes
 * through mHandler or webView.post. Several methods exchange state through static fields on Config
 * and this class: getProductInfo stores Config.ADItem, which ApplyForInstallment later reads, and
 * successful payment or setActivityCount sets isSet and Config.activityViewId. Share data from
 * webShare waits in fields until the share icon is clicked.
 */
package config.jxinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import appdata.Urls;

import base1.Config;
import base1.HomeDetailJson;
import base1.HomeServiceJson;
import base1.NewADBeanJson;
import base1.ProductJson;
import base1.ZixunId;

import basicmodule.web.model.WebViewBean;
import basicmodule.web.view.JXWeb;

import business.iothome.homeserviceapply.view.HomeServiceApply;
import business.iothome.homeserviceform.view.HomeServiceForm;
import business.usual.instalment.instalmentproductdetail.view.InstalmentProductDetail;
import business.usual.instalment.instalmentproductlist.view.InstalmentProductList;

import client.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.example.jxshare.cn.sharesdk.onekeyshare.OnekeyShare;
import com.example.jxshare.cn.sharesdk.onekeyshare.themes.classic.port.JXShareData;
import com.example.jxshare.cn.sharesdk.rxbus.ShareRxBus;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.common.uitls.CommonUtil;
import com.zalvara.edun.common.webview.EDunWebViewHandler;
import com.zalvara.edun.loc.provider.ILocationProvider;
import com.orhanobut.logger.Logger;
import com.wang.avi.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.BaseHelper;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.PayResult;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.MyWebView;
import com.ixlerix.clientapp.module.jiexinapi.api.view.PictureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One instance is bound to one Activity, and optionally to one WebView and one share icon, so page
 * calls can finish or launch from that Activity.
 */
public class HtmlToJavaInterface {

    private Activity activity;
    /**
     * Request code passed to startActivityForResult by HtmlToLogin, so the hosting Activity can
     * recognise the login result.
     */
    public static final int LOGIN = 111;
    WebView webView;

    /**
     * Static flag set after a page asks for login; it persists across instances until other code
     * resets it.
     */
    public static boolean isToLogin;

    /**
     * Receives raw page payloads from handleEDunWebViewAction; it stays null with the shorter
     * constructors, and those payloads are then dropped.
     */
    private EDunWebViewHandler mEDunWebViewHandler;

    /**
     * Page kind passed in by the host; the value "bank" makes the share icon run addCredit instead
     * of sharing.
     */
    private String viewid;

    /**
     * When true, returnActivity opens the news page before finishing.
     */
    private boolean isNews;

    /**
     * Minimal form without a WebView or share icon: methods that need webView check it for null,
     * and addCredit and showShare are never reached through this form.
     */
    public HtmlToJavaInterface(Activity activity) {
        this.activity = activity;

    }

    /**
     * Full form used when the page has a share icon; the icon's click behaviour is fixed here from
     * viewid.
     */
    public HtmlToJavaInterface(Activity activity, WebView webView, ImageView iv_share, EDunWebViewHandler mEDunWebViewHandler, String viewid, boolean isNews) {
        this.mEDunWebViewHandler = mEDunWebViewHandler;
        this.activity = activity;
        this.isNews = isNews;
        this.webView = webView;
        this.iv_share = iv_share;
        this.viewid = viewid;
        if (iv_share != null) {
            this.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps in quick succession are ignored, so one burst of taps cannot
                    // start several requests or share sheets.
                    if (JXButtonUtils.isFastClick())
                        return;
                    if ("bank".equals(viewid)) {
                        addCredit();
                    } else {
                        // The share fields are null until the page has called webShare, so a click
                        // before that passes nulls to showShare.
                        showShare(urlShare, titleShare, imageShare);
                    }
                }
            });
        }
    }

    /**
     * Form for MyWebView hosts; the share icon and mEDunWebViewHandler stay null.
     */
    public HtmlToJavaInterface(Activity activity, MyWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }


    /**
     * 关闭H5窗口（模式：无回退效果）
     */
    @JavascriptInterface
    public void popToViewController() {
        // A null Activity makes the call do nothing rather than throw on the bridge thread.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 分享提现
     */
    @JavascriptInterface
    public void shareCash(String url, String imageUrl) {
        // The title, title URL, page URL and site URL all use the url from the page, and the title
        // and text are fixed; only url and the image come from script.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我在参加臻e盾砍价活动，1元抢购好过瘾！");
        oks.setTitleUrl(url);
        oks.setText("智能产品最低1元起，砍一刀最高立减60元，好朋友快来帮我砍价吧！");
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setSite(activity.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(activity);
    }

    /**
     * 调用扫一扫界面
     */
    @JavascriptInterface
    public void presentRichScanViewController() {
        Intent intent = new Intent();
        // The flag value 2 is passed to CaptureActivity, and request code 11 routes the scan
        // result back to this Activity's onActivityResult.
        intent.putExtra("flag", 2);
        intent.setClass(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, 11);
    }

    /**
     * 申请贷款
     *
     * @param companyId     公司id
     * @param isInstallment 是否是分期
     */
    @JavascriptInterface
    public void ApplyForInstallment(int companyId, int isInstallment) {
        Logger.i("companyId", companyId + "");
        Logger.i("companyId", isInstallment + "");
        // Only scene types "1", "2" and "3" open the financing page; any other Config.SceneType
        // ignores the call.
        switch (Config.SceneType) {
            case "1":
            case "2":
            case "3":
                // The user must be logged in with an account, and Config.ADItem must already be
                // set by getProductInfo; otherwise the call silently does nothing.
                if (UserData.getLoginStatus() && null != UserData.getAccount() && Config.ADItem != null) {
                    // When the product is not flagged 1 for discussing personally, the term and
                    // amount come from the product, for example 12 units at a unit price of 100
                    // give totalPeriod=12 and amount=1200.
                    if (Config.ADItem.getDiscussPersonally() != 1) {
                        activity.startActivity(new Intent(activity, JXWeb.class)
                                .putExtra("name", "融资")
                                .putExtra("url", Urls.instalmentUrl
                                        + "?shopNo=" + Config.defaultShopNo
                                        + "&name=" + UserData.getAccount().getNickName()
                                        + "&companyId=" + companyId
                                        + "&totalPeriod=" + Config.ADItem.getProductUnit()
                                        + "&amount=" + Config.ADItem.getProductUnitPrice() * Config.ADItem.getProductUnit()
                                        + "&productNo=" + Config.ADItem.getStageproductId()
                                        + "&productName=" + Config.ADItem.getProductName()
                                        + "&mobile=" + UserData.getAccount().getPhone()
                                        + "&isInstallment=" + isInstallment)
                                .putExtra("isShowTitle", false));
                    } else {
                        // When the product is flagged 1, the term and amount are sent as 0 and the
                        // rest of the query stays the same.
                        activity.startActivity(new Intent(activity, JXWeb.class)
                                .putExtra("name", "融资")
                                .putExtra("url", Urls.instalmentUrl
                                        + "?shopNo=" + Config.defaultShopNo
                                        + "&name=" + UserData.getAccount().getNickName()
                                        + "&companyId=" + companyId
                                        + "&totalPeriod=" + 0
                                        + "&amount=" + 0
                                        + "&productNo=" + Config.ADItem.getStageproductId()
                                        + "&productName=" + Config.ADItem.getProductName()
                                        + "&mobile=" + UserData.getAccount().getPhone()
                                        + "&isInstallment=" + isInstallment)
                                .putExtra("isShowTitle", false));
                    }
                }
                break;
            default:

                break;
        }
    }

    private void requestHomeDetail(final HomeDetailJson.ResultBean homeBean, final NewADBeanJson.ResultBean ADItem) {
        RequestParams params = new RequestParams(Urls.queryIsHomeService);
        params.putData("homeId", String.valueOf(homeBean.getEntityId()));
        params.putData("productId", ADItem.getStageproductId() + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String json, RequestResult requestResult) {
                DialogUtils.hideProgressDialog();
                HomeServiceJson homeServiceJson = JsonApiManager.getJsonApi().parseObject(json, HomeServiceJson.class);
                if (homeServiceJson.getResult() == null) {//表示没有申请
                    activity.startActivity(new Intent(activity, HomeServiceApply.class)
                            .putExtra("homeName", homeBean.getName())
                            .putExtra("homeAddress", homeBean.getAddress())
                            .putExtra("serviceType", ADItem.getStageproductId())
                            .putExtra("homeId", homeBean.getEntityId()));
                } else {//表示已有申请
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", homeServiceJson.getResult());
                    activity.startActivity(new Intent(activity, HomeServiceForm.class)
                            .putExtras(bundle).putExtra("serviceType", ADItem.getStageproductId()));
                }
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
                DialogUtils.hideProgressDialog();
            }
        });
    }

    /**
     * 添加信用卡埋点
     */
    private void addCredit() {
        // Collects the user's name and phone and posts them to Urls.markCard as a click record
        // before the page closes.
        ILocationProvider iLocationProvider = (ILocationProvider) ARouter.getInstance()
                .build("/location/provider/location").navigation();
        RequestParams params = new RequestParams(Urls.markCard);
        // A logged-in account with a non-empty nickname and phone sends them; a guest or empty
        // values get the fixed placeholder name and an empty phone.
        if (UserData.getAccount() != null && UserData.getLoginStatus()) {
            if (UserData.getAccount().getNickName() != null && !UserData.getAccount().getNickName().equals("")) {
                params.putData("nickName", UserData.getAccount().getNickName());
            } else {
                params.putData("nickName", "游客");
            }
            if (UserData.getAccount().getPhone() != null && !UserData.getAccount().getPhone().equals("")) {
                params.putData("phone", UserData.getAccount().getPhone());
            } else {
                params.putData("phone", "");
            }
        } else {
            params.putData("nickName", "游客");
            params.putData("phone", "");
        }
        params.putData("adcode", Config.adCode);
        params.putData("actionName", "点击\"关闭\"按钮");
        params.putData("version", "4");
        // The Activity finishes on both success and error, so the page closes whatever the network
        // result.
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String o, RequestResult result) {
                activity.finish();
            }

            @Override
            public void onNetDataError(RequestResult result) {
                activity.finish();
            }
        });
    }

    /**
     * 跳转到手机定位系统
     */
    @JavascriptInterface
    public void openGps() {
        // Opens the system location-source settings screen; nothing is returned to the page.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * Share data filled by webShare and read by the share icon's click listener.
     */
    String titleShare;
    String imageShare;
    String urlShare;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds this
     * object; results from the pay thread and page calls run there, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1: {
                    System.out.println("strRet" + strRet.toString());
                    JSONObject objContent = BaseHelper.string2JSON(strRet);
                    String retCode = objContent.optString("ret_code");
                    String retMsg = objContent.optString("ret_msg");
                    if ("0000".equals(retCode)) {// 支付成功
                        ToastAndLogUtil.toastMessage("支付成功");
                    } else if ("2008".equals(retCode)) {// 银行返回处理中的错误码
                        String resulPay = objContent.optString("result_pay");
                        if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                            // 支付处理中
                            ToastAndLogUtil.toastMessage("处理中：" + retMsg);
                        }
                    } else {
                        ToastAndLogUtil.toastMessage("支付失败 :" + retMsg);
                    }
                }
                break;
                // Result of pay(): PayResult parses the SDK string and only resultStatus is
                // checked.
                case SDK_PAY_FLAG:
                    PayResult result = new PayResult((String) msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // Status "9000" marks the payment as done: isSet and Config.activityViewId
                    // "index" are published for other screens, then the page closes.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        isSet = true;
                        Config.activityViewId = "index";
                        activity.finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Sent by webShare; showing the icon here keeps the view change off the bridge
                // thread.
                case 13:
                    // 显示右上角分享按钮
                    if (iv_share != null) {
                        iv_share.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * what-code shared by pay(), which sends it, and mHandler, which handles it.
     */
    private static final int SDK_PAY_FLAG = 2;
    private ImageView iv_share;
    /**
     * Static flag also set by setActivityCount, so its value is global to the process.
     */
    public static boolean isSet = false;

    @JavascriptInterface
    public void invoteApply(String json) {
        // Only a malformed JSON string reaches the catch and shows the failure toast; a missing
        // "payjson" key gives an empty string, which is still passed to pay.
        try {
            JSONObject jsonObj = new JSONObject(json);
            String payjson = jsonObj.optString("payjson");
            pay(payjson);
        } catch (Exception e) {
            ToastAndLogUtil.toastMessage("支付异常");
            return;
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and its result
     * string is handed to mHandler under SDK_PAY_FLAG.
     */
    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 打开新窗口从html传入的网址
     *
     * @param strURL html传入的网址
     */
    @JavascriptInterface
    public void getURLAndTitle(String strURL) {
        // The argument is a JSON string, not a bare URL; the fields are copied into a new JXWeb
        // screen with serviceType 191.
        try {
            Logger.i("打开新窗口", strURL);
            JSONObject json = new JSONObject(strURL);
            String name = json.optString("title");
            String url = json.optString("url");
            // getString, unlike the optString calls, throws when "viewid" is absent; the catch
            // then only logs, and no screen opens.
            String viewid = json.getString("viewid");
            String title = json.optString("sharetitle");
            String image = json.optString("shareimage");
            String images = json.optString("shareimages");
            // -1 means no id was sent; a real id is posted on EventBus as ZixunId(191, id) before
            // the new screen starts.
            int mZixunId = json.optInt("zixunId", -1);
            if (mZixunId != -1)
                EventBus.getDefault().post(new ZixunId(191, mZixunId));
            Intent intent = new Intent(activity, JXWeb.class);
            intent.putExtra("name", name);
            intent.putExtra("url", url);
            intent.putExtra("viewid", viewid);
            intent.putExtra("sharetitle", title);
            intent.putExtra("shareimage", image);
            intent.putExtra("shareimages", images);
            intent.putExtra("serviceType", 191);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享url详情页
     *
     * @param data
     */
    @JavascriptInterface
    public void webShare(String data) {
        // 发送消息去刷新右上角按钮状态
        mHandler.sendEmptyMessage(13);
        // The icon is shown before parsing, so it appears even if the data is malformed, in which
        // case the share fields keep their old values.
        try {
            JSONObject json = new JSONObject(data);
            String url = json.optString("url");
            titleShare = json.optString("sharetitle");
            imageShare = json.optString("shareimage");
            // The parameter is appended with '&', so a url "…/p?id=5" becomes
            // "…/p?id=5&download=0".
            urlShare = url + "&download=0";
        } catch (Exception e) {

        }
    }

    /**
     * Builds a one-key share whose image is first decoded to a local file; any exception is
     * swallowed, so a failure shows no share sheet and no error.
     */
    public void showShare(String url, String title, String img) {
        try {
            // Static size setting for the share UI, set before the sheet is built.
            JXShareData.Size = 4;
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);
            oks.setTitleUrl(url);
            oks.setText("亲，这款商品臻e盾有售哦！ 强力推荐");
            // The image file name uses the current time in milliseconds, so each share writes a
            // new file in external storage.
            String path = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
            PictureUtils.Decode(img, path);
            oks.setImagePath(path);
            // The shared link gets "&isDown=1", while the title URL and site URL keep the plain
            // url.
            oks.setUrl(url + "&isDown=1");
            oks.setSite("臻e盾");
            oks.setSiteUrl(url);
            oks.show(activity);
        } catch (Exception e) {
        }
    }

    /**
     * 打开新窗口从html传入的网址
     *
     * @param name 为webView的标题
     * @param url  为html传入的网址
     */
    @JavascriptInterface
    public void openWindow(String viewid, String name, String url, String extData) {
        Log.i("------", "--------url---------" + url);
        Intent intent = new Intent(activity, JXWeb.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("viewid", viewid);
        intent.putExtra("serviceType", 184);
        // A JavaScript undefined arrives as the string "undefined" and is stored as "0".
        if ("undefined".equals(extData)) {
            intent.putExtra("extdata", "0");
        } else {
            intent.putExtra("extdata", extData);
        }
        // The name check runs first, so a name containing "商圈" gives 192 even when viewid is
        // "bank"; only otherwise does "bank" give 185.
        if (name != null && name.contains("商圈")) {
            intent.putExtra("serviceType", 192);
        } else if ("bank".equals(viewid)) {//信用卡
            intent.putExtra("serviceType", 185);
        }
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void onOpenNativeActivity(String result) {
        // The argument is ignored; subscribers on the RxBus tag "renzhengtong" get an empty
        // Object.
        RxBus.get().post("renzhengtong", new Object());
    }

    @JavascriptInterface
    public void HtmlToLogin() {
        // An implicit intent with the LOGIN action; the extras tell the login screen it was opened
        // from HTML and should not finish on its own.
        Intent intent = new Intent();
        intent.putExtra("isHtmltoLogin", true);
        intent.putExtra("shoptologin", true);
        intent.setAction("com.android.activity.LOGIN");
        intent.putExtra("isFinish", false);
        activity.startActivityForResult(intent, LOGIN);
        // Set after the launch so code that runs when the user returns can tell this login came
        // from a page.
        isToLogin = true;
    }

    @JavascriptInterface
    public void gotoInstallment(String json) {
        // Stays 0 when the JSON is malformed or has no "atborrowMoney" key, because optInt also
        // returns 0 for a missing key.
        int money = 0;
        try {
            JSONObject jsonObj = new JSONObject(json);
            money = jsonObj.optInt("atborrowMoney");
        } catch (Exception e) {
        }
        Intent intent = new Intent();
        intent.putExtra("money", money);
        intent.setClass(activity, InstalmentProductList.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到相应的分期详情
     */
    @JavascriptInterface
    public void navigateToNativeUI(int productStyle, int money) {
        // The quota is stored globally before the request, because getProductInfo's callback reads
        // Config.userQuota to build the page URL.
        Config.userQuota = money;
        Logger.i("productStyle", productStyle + " ---money:" + money);
        getProductInfo(productStyle);
    }

    /**
     * Fetches the product by id, publishes it as Config.ADItem for later ApplyForInstallment
     * calls, and opens its model page with a titled JXWeb.
     */
    private void getProductInfo(int productStyle) {
        RequestParams params = new RequestParams(Urls.productDetail);
        params.putData("stageproductId", productStyle + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String json, RequestResult requestResult) {
                ProductJson productJson = JsonApiManager.getJsonApi().parseObject(json, ProductJson.class);
                NewADBeanJson.ResultBean productBean = productJson.getResult();
                Config.ADItem = productBean;
                // For example, regionId 7, product 3, quota 5000 and scene "1" append
                // "?regionId=7&stageproductId=3&atborrowMoney=5000&sceneType=1" to the model URL.
                activity.startActivity(new Intent(activity, JXWeb.class)
                        .putExtra("name", productBean.getProductName())
                        .putExtra("url", productBean.getProductModelUrl()
                                + "?regionId=" + Config.regionId
                                + "&stageproductId=" + productBean.getStageproductId()
                                + "&atborrowMoney=" + Config.userQuota
                                + "&sceneType=" + Config.SceneType)
                        .putExtra("isShowTitle", true));
            }

            @Override
            public void onNetDataError(RequestResult requestResult) {
            }
        });
    }

    @JavascriptInterface
    public void HtmlGetSessionId() {
        // Posted to the WebView's thread because getUrl and loadUrl must be called there, not on
        // the bridge thread.
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The URL checked is the page shown when the runnable runs; if its host is not
                    // a known root, the session id is not sent.
                    if (!isTrustedPage(webView.getUrl())) {
                        return;
                    }
                    // Returns the session to the page by calling its zalvara.returnEvent with the
                    // event name "getSession" and the id as a quoted string.
                    webView.loadUrl("javascript:zalvara.returnEvent('getSession'," + "'" + UserData.getSessinId() + "'" + ")");
                }
            });
        }
    }

    /**
     * True for a page served from a host that the app names as one of its roots: Url's table for
     * the current mode and appdata.Urls' roots. Only such pages are given the session.
     */
    public static boolean isTrustedPage(String pageUrl) {
        // A null URL, or one with no host, is rejected before any comparison.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        // Roots from appdata.Urls are always checked; the map for the current debug mode adds more
        // only when it exists.
        List<String> roots = new ArrayList<>(Arrays.asList(Urls.infoUrl, Urls.expandUrl, Urls.expandUrlnews, Urls.jxUrl, Urls.golUrl));
        HashMap<String, String> urls = Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode());
        if (urls != null) {
            roots.addAll(urls.values());
        }
        for (String root : roots) {
            // Only hosts are compared, ignoring case, so scheme, port and path never matter, and a
            // null root or a root with no host matches nothing.
            if (root != null && host.equalsIgnoreCase(Uri.parse(root).getHost())) {
                return true;
            }
        }
        return false;
    }

    @JavascriptInterface
    public void setActivityCount(String viewId) {
        // Publishes the given view id through the same globals that a successful payment sets, for
        // other screens to read.
        Config.activityViewId = viewId;
        isSet = true;
    }

    @JavascriptInterface
    public void returnActivity() {
        if (isNews) {
            // Looks up the "securityNews" entry in the URL map for the current debug mode and
            // opens it through the ARouter path "/app/JxWeb" before this page closes.
            String securityNewsUrl = (String) ((HashMap) Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode())).get("securityNews");
            ARouter.getInstance().build("/app/JxWeb")
                    .withString("url", securityNewsUrl)
                    .withString("name", "安全资讯")
                    .navigation();
        }
        activity.finish();
    }

    @JavascriptInterface
    public void fireEvent(String eventName, String moduleName, String data) {
        Log.i("------", "--------fireEvent---------" + moduleName);
        Log.i("------", "--------fireEvent_eventName---------" + eventName);
        // The module name gets the prefix "com.jx.", so moduleName "pay" yields "com.jx.pay", and
        // the bean is posted on EventBus for subscribers of WebViewBean.
        WebViewBean webViewBean = new WebViewBean("com.jx." + moduleName, eventName, data);
        EventBus.getDefault().post(webViewBean);
    }

    /**
     * pop二级控制器
     */
    @JavascriptInterface
    public void popToSecondViewController() {
        // Closes this page and, when one is open, the product detail screen found through its
        // static instance, so the user returns two levels.
        if (activity != null) {
            activity.finish();
        }
        if (InstalmentProductDetail.instance != null) {
            // 自采商品详情
            InstalmentProductDetail.instance.finish();
        }
    }

    /**
     * share to E盾icon
     */
    @JavascriptInterface
    public void shareEvent() {
        // 判断当前选择城市是否可用
        if (JXButtonUtils.isChooseCity()) {
            return;
        }
        if (activity != null) {
            // The boxed 187 is delivered to EventBus subscribers that take Integer.
            EventBus.getDefault().post(new Integer(187));
        }
    }

    /**
     * share to E盾icon
     */
    @JavascriptInterface
    public void moduleShareEvent(int shareType) {
        // 判断当前选择城市是否可用
        if (JXButtonUtils.isChooseCity()) {
            return;
        }
        if (activity != null) {
            // Posts the share type under the RxBus tag "shareType"; the same city check guards it
            // as in shareEvent.
            RxBus.get().post("shareType", new ShareRxBus(shareType));
        }
    }

    /**
     * pop裸H5控制器(传入viewID)
     */
    @JavascriptInterface
    public void popViewControllerWithViewId(String viewId) {
        Logger.i("viewId", viewId);
        Logger.i("thread", Thread.currentThread().getName() + "时间");
        if (activity != null) {
            // The view id string itself is the event, so subscribers that take String receive it.
            EventBus.getDefault().post(viewId);
        }
    }


    /**
     * 【e盾】获取接口数据(Html to java)
     */
    @JavascriptInterface
    public void handleEDunWebViewAction(String data) {
        if (mEDunWebViewHandler != null) {
            // The payload goes out as the message object with the default what of 0; how it is
            // used is up to the handler passed to the constructor.
            Message message = Message.obtain();
            message.obj = data;
            mEDunWebViewHandler.sendMessage(message);
        }
    }

    @JavascriptInterface
    public void mearHeight(int height)
    {

    }

    @JavascriptInterface
    public int isInstallAlipay()
    {
        // Returns the int from CommonUtil.checkAliPayInstalled unchanged to the page.
        return CommonUtil.checkAliPayInstalled(activity);
    }
}
