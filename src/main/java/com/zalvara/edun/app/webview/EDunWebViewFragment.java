/*
 * Hosts a WebView inside a fragment and builds it from the fragment arguments. Type 0 loads or
 * posts a URL in a way chosen by serviceType, and type 1 shows a product detail page through
 * AlibcTrade. Pages talk to Java through the "htmlToJava" and "MyBrowserAPI" objects, and Java
 * answers by running zalvara.* JavaScript functions. After every page finishes, the fragment
 * records an order marker for the URL, updates the progress and failure layouts, and queues a
 * Handler message that stores the session id and sends a 'ready' event. EventBus and RxBus
 * subscriptions live from onViewCreated to onDestroyView. File-chooser callbacks are stored until
 * onActivityResult answers them.
 */
package com.zalvara.edun.app.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appdata.Urls;

import base1.Config;
import base1.GroupMessageDate;

import basicmodule.login.view.LoginActivity;
import basicmodule.web.model.WebViewBean;
import basicmodule.web.view.IEDunWebView;
import basicmodule.web.view.JXWeb;
import basicmodule.web.view.JxEDunWebViewHandler;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.example.jxshare.cn.sharesdk.onekeyshare.OnekeyShare;
import com.example.jxshare.cn.sharesdk.onekeyshare.themes.classic.port.JXShareData;
import com.example.jxshare.cn.sharesdk.rxbus.ShareRxBus;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.common.base.BaseFragment;
import com.zalvara.edun.common.webview.EDunWebViewHandler;
import com.zalvara.edun.home.url.IAuthUrlProvider;
import com.zalvara.edun.loc.provider.ILocationProvider;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;
import com.ixlerix.clientapp.module.jiexinapi.api.network.util.NetWorkUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.clientapp.module.jiexinapi.api.view.MyWebView;

import config.jxinterface.HtmlToJavaInterface;
import config.task.BackTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under "/app/webView". Everything it shows comes from getArguments(),
 * which init() reads each time it builds a WebView.
 */
@Route(path = "/app/webView")
public class EDunWebViewFragment extends BaseFragment implements View.OnClickListener, IEDunWebView {

    /**
     * Set only in the type 0 branch of init(). It stays null for type 1, yet showShare, onAuthAdd
     * and shareToGroup still build strings from it.
     */
    private String url;
    /**
     * 0 loads url, 1 opens the AlibcTrade detail page. onReceivedTitle also reads it to allow page
     * titles for type 1.
     */
    int type;
    private boolean isShowTitle;
    @BindView(R.id.jxweb_title)
    RelativeLayout jxweb_title;
    @BindView(R.id.imageView_web)
    ImageView iv_share;
    /**
     * Chooses how init() loads url and what onStart() does when the fragment comes back. Values
     * not handled in a switch fall through to its default branch, where nothing happens.
     */
    private int serviceType;
    /**
     * Replaced by a new instance on every init() call. It is set to null in onDestroyView, which
     * the null checks in onResume and onPause guard against.
     */
    MyWebView webView;
    @BindView(R.id.layout_fail)
    LinearLayout layout_fail;
    /**
     * onActivityResult compares against the literal 100 as well as this constant, so both must
     * stay equal.
     */
    private static final int FILECHOOSER_RESULTCODE = 100;
    /**
     * Holds the value of Config.PRIORITY taken at this fragment's last onResume, so the fragment
     * resumed most recently holds the highest number.
     */
    public int pority;
    private String title;
    private String extData;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.auth_add)
    ImageView mIvAuthAdd;

    @BindView(R.id.iv_sub_icon)
    ImageView mIvSubIcon;

    /**
     * Answered by the openFileChooser overloads' path in onActivityResult, and cleared after one
     * answer so each callback fires only once.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser. onActivityResultAboveL answers it exactly once and then
     * nulls it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * File URI that take() hands to camera apps. It is also the fallback result when the chooser
     * returns no data.
     */
    private Uri imageUri;

    WebViewClient webViewClient;
    WebChromeClient webChromeClient;
    private String SessionId;
    @BindView(R.id.web_jx)
    LinearLayout llWebView;
    private String shareTitle;
    private String shareImage;
    private String shareImages;
    /**
     * Maps each finished page URL to the value of its isOrderReturn parameter, or "" when there is
     * none. back() does nothing while the current URL maps to "2".
     */
    HashMap<String, String> urlOrderMap = new HashMap<>();
    /**
     * Built as "com.jx." + viewid. A WebViewBean event reaches this page only when its activity
     * view id equals this value.
     */
    private String action;
    /**
     * Created lazily by provideEdunWebViewHandler and released in onDestroyView.
     */
    private EDunWebViewHandler mEDunWebViewHandler;

    @BindView(R.id.webview_progressbar)
    LinearLayout progressBar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without attaching to the container, as onCreateView requires. The
        // WebView itself is added later into llWebView by init().
        return inflater.inflate(R.layout.my_group_fragment_webview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister calls in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        RxBus.get().register(this);
        // init() must run first so that webView exists before any listener added by addListener
        // can reach it.
        init();
        addListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        // Pre-increment gives every resume a new, larger value. For example, if A resumes and gets
        // 5, then B resumes and gets 6, event 187 is handled only by B until A resumes again and
        // gets 7.
        pority = ++Config.PRIORITY;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Subscribe(tags = {@Tag(value = "groupFragment")})
    public void onRefresh(Object fresh) {
        // Acts only while the fragment is visible to the user and already has a WebView and a URL.
        // The old view is removed from the container first, because init() adds a fresh WebView
        // and both would otherwise stack in the layout.
        if (getUserVisibleHint()) {
            if (webView != null && url != null) {
                if (llWebView != null) {
                    llWebView.removeAllViews();
                }
                init();
            }
        }
    }

    @BindView(R.id.tv_refreash)
    SuperTextView tv_refreash;
    @BindView(com.zalvara.edun.car.R.id.tv_name)
    TextView tv_name;

    private void addListener() {
        iv_share.setOnClickListener(this);
        // The listener returns false on both paths, so the touch is never consumed and the view
        // keeps its own handling. JXButtonUtils.isFastClick throttles how often reload runs.
        tv_refreash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (JXButtonUtils.isFastClick()) {
                    return false;
                }
                webView.reload();

                return false;
            }
        });
        mIvAuthAdd.setOnClickListener(this);
        mIvSubIcon.setOnClickListener(this);
        mTvSubTitle.setOnClickListener(this);
    }

    private boolean isFirst = true;

    /**
     * Defaults to "index" and is overwritten from the "viewid" argument. It decides title
     * visibility, the auth-add button, the back behaviour and the event action name.
     */
    public String viewid = "index";
    /**
     * Set by onActivityResult so that the next onStart skips its reload for serviceType 0, 192 and
     * 195, keeping the page as it was when the chooser opened.
     */
    boolean isTakePhoto;

    private void init() {
        // Each call makes a new WebView and adds it to llWebView at full size. A refresh therefore
        // starts from a blank view with fresh settings and clients.
        webView = new MyWebView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llWebView.addView(webView, params);

        SessionId = UserData.getSessinId();
        // The arguments must be set; a fragment opened without them fails on the next line.
        Bundle intent = getArguments();
        title = intent.getString("name");
        type = intent.getInt("type", 0);

        extData = intent.getString("extdata");
        viewid = intent.getString("viewid");
        if (viewid == null) {
            viewid = "index";
        }
        // For example, viewid "bank" gives action "com.jx.bank".
        action = "com.jx." + viewid;
        serviceType = intent.getInt("serviceType", 0);
        Log.i("------", "-----------serviceType-----" + serviceType);
        // The title bar is hidden for viewid "sharehtml", and again below when isShowTitle is
        // false. Either condition alone is enough to hide it.
        if ("sharehtml".equals(viewid)) {
            jxweb_title.setVisibility(View.GONE);
        }
        isShowTitle = intent.getBoolean("isShowTitle", true);
        if (!isShowTitle) {
            jxweb_title.setVisibility(View.GONE);
        }
        // Settings, JavaScript interfaces and clients are installed before any load call below, so
        // the first page already runs with them.
        initWebSetting();
        switch (type) {
            case 0:

                String titleString = intent.getString("name");
                url = intent.getString("url");
                Logger.i("jx_url", url);
                shareTitle = intent.getString("sharetitle");
                shareImage = intent.getString("shareimage");
                shareImages = intent.getString("shareimages");
                // The add button is shown only for the three viewids that onAuthAdd knows how to
                // handle.
                if (!"sharehtml".equals(viewid)) {
                    if ("impowerManage".equals(viewid) || "identityManage".equals(viewid)
                            || "impowerSelectPerson".equals(viewid)) {
                        mIvAuthAdd.setVisibility(View.VISIBLE);
                    }
                }
                tv_name.setText(titleString);

                // Nothing is loaded when url is null or serviceType matches no case.
                if (url != null) {
                    switch (serviceType) {
                        // 184, 185, 191, 192 and 0 all load url with a plain GET.
                        case 184:
                        case 185:
                            webView.loadUrl(url);
                            break;
                        case 191:
                        case 192:
                            webView.loadUrl(url);
                            break;
                        case 0:
                            if (url != null && url.contains("carEvaluate")) {
                            }
                            webView.loadUrl(url);
                            break;
                        // 197, 198 and 199 POST to url, with BackTask.forMaterUrls(n) as the body.
                        // getBytes() uses the platform default charset.
                        case 197:
                            webView.postUrl(url, BackTask.forMaterUrls(197).getBytes());
                            break;
                        case 198:
                            webView.postUrl(url, BackTask.forMaterUrls(198).getBytes());
                            break;
                        case 199:
                            webView.postUrl(url, BackTask.forMaterUrls(199).getBytes());
                            break;
                        case 193:
                            if (!UserData.getLoginStatus() || UserData.getAccount() == null) {
                                webView.loadUrl(url);
                            } else {
                                webView.loadUrl(url + "?accountId=" + UserData.getAccount().getAccountId() + "&accountTel=" + UserData.getAccount().getPhone());
                            }

                            break;
                        // The separator depends on whether url already contains "=". "a?b=1" gets
                        // "&accountid=…", while "a/page" gets "?accountid=…". A logged-out user
                        // gets the bare URL.
                        case 195:
                            if (!UserData.getLoginStatus() || UserData.getAccount() == null) {
                                webView.loadUrl(url);
                            } else {
                                if (url.contains("=")) {
                                    webView.loadUrl(url + "&accountid=" + UserData.getAccount().getAccountId() + "&accountName=" + UserData.getAccount().getNickName() + "&accountTel=" + UserData.getAccount().getPhone());
                                } else {
                                    webView.loadUrl(url + "?accountid=" + UserData.getAccount().getAccountId() + "&accountName=" + UserData.getAccount().getNickName() + "&accountTel=" + UserData.getAccount().getPhone());

                                }
                            }

                            break;
                        case 196:
                            Log.i("------", "-----------HEALTH_TYPE_BLOODPRESS-----" + BackTask.forMaterUrls(196));
                            // Ignores url and posts to a fixed path under Urls.healthy with the
                            // 196 body.
                            webView.postUrl(Urls.healthy + "/hbweixin/page/login4dev.do", BackTask.forMaterUrls(196).getBytes());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1:
                // The "alibaba" argument is the item id given to AlibcDetailPage.
                String alibaba = intent.getString("alibaba");
                initShop(alibaba);
                break;
            default:
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        RxBus.get().unregister(this);
        if (mEDunWebViewHandler != null) {
            mEDunWebViewHandler.onDestroy();
        }
        if (webView != null) {
            webView.clearCache(true);
            // On API 21 and above the WebView is detached from its parent before destroy(). Below
            // 21 it is destroyed first and detached afterwards.
            if (Build.VERSION.SDK_INT >= 21) {
                if (llWebView != null) {
                    llWebView.removeView(webView);

                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (llWebView != null) {
                    llWebView.removeView(webView);
                }
            }
            webView = null;
        }
    }

    /**
     * Renders the detail page in H5 mode inside this fragment's own WebView, passing in the
     * clients that initWebSetting already installed. For that reason init() must call
     * initWebSetting before this method. Failures are only logged, and success does nothing.
     */
    private void initShop(String alibaba) {
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        HashMap<String, String> exParams = new HashMap<>();
        AlibcDetailPage alibcDetailPage = new AlibcDetailPage(alibaba);
        AlibcTrade.show(getActivity(), webView, webViewClient, webChromeClient,
                alibcDetailPage,
                showParams, null, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int i, String s) {
                        Logger.i("错误", i + "------" + s);
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {


        webView.requestFocusFromTouch();//键盘焦点
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true); //设定支持viewport
        settings.setSupportZoom(false);//不支持缩放
        settings.setDisplayZoomControls(false); //隐藏控制面板
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设定适应手机屏幕
        settings.supportMultipleWindows();//支持多窗口
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true); //開啟 local storage
        settings.setDatabaseEnabled(true);//开启数据库缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不开启缓存
        settings.setAllowFileAccessFromFileURLs(true);//设定允许文件相互访问
        settings.setAppCacheEnabled(true);//启用节点缓存
        settings.setAppCachePath(webView.getContext().getCacheDir().getAbsolutePath());//设定缓存路径
        settings.setTextZoom(100);//设定文本的缩放百分比
        settings.setAllowFileAccess(true);
        //开启焦点
        settings.setNeedInitialFocus(true);


        // Images load automatically only on KitKat and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);

        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("UTF-8");//设定编码
        // The handler passed here is created once and reused, so later init() calls hand the same
        // EDunWebViewHandler to each new interface object.
        webView.addJavascriptInterface(new HtmlToJavaInterface(getActivity(), webView, iv_share, provideEdunWebViewHandler(), "", false), "htmlToJava");
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean getLoginState() {
                if (UserData.getLoginStatus()) {
                    Logger.i("flag", "");
                    return true;
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("isFinish", true);
                    startActivity(intent);
                    return false;
                }
            }
        }, "MyBrowserAPI");
        webViewClient = new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded into the same view. Any other scheme is handed
                // to an ACTION_VIEW intent, and a failed launch is swallowed while still returning
                // true so the WebView does not try to load it.
                ToastAndLogUtil.tagMessage("url 地址", url);

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the progress layout; pageFinishedAction hides it again.
                super.onPageStarted(view, url, favicon);
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinishedAction(url);

            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        initWebChromeClient();
    }

    private void pageFinishedAction(String url) {
        String orderid = "";
        int h = url.indexOf("?");
        if (h > 0) {
            String head = url.substring(h);
            String[] pdata = head.split("&");
            for (int i = 0; i < pdata.length; i++) {
                int index = pdata[i].indexOf("isOrderReturn");

                if (index >= 0) {
                    orderid = pdata[i].substring(index + "isOrderReturn".length() + 1);
                    break;
                }
            }
        }
        urlOrderMap.put(url, orderid);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }


        // Needs the fragment to still be attached, because getActivity() is dereferenced directly.
        if (NetWorkUtil.isNetworkConnected(getActivity().getApplicationContext())) {
            layout_fail.setVisibility(View.GONE);

        } else {
            layout_fail.setVisibility(View.VISIBLE);

        }
        // The message is queued on the main looper. Its session write and 'ready' event therefore
        // run after this method returns, that is, after the isShowRight and didFinishLoad calls
        // below.
        handler.sendEmptyMessage(0);

        // The whole condition is true only when serviceType is 192. Then the current time is
        // formatted and saved as a GroupMessageDate record.
        if ((serviceType == 192 || serviceType == 191 || serviceType == 184) &&
                serviceType == 192) {
            String date = JXDateUtil.getFormatedDateTime6(System.currentTimeMillis());

            GroupMessageDate mqMessageDate = new GroupMessageDate(date);
            DBApiManager.getDBApi().save(mqMessageDate);
        }
        // The location provider is looked up through ARouter on every page finish, and its ad code
        // becomes the second argument of didFinishLoad.
        ILocationProvider provider = (ILocationProvider) ARouter.getInstance().build("/location/provider/location").navigation();
        webView.loadUrl("javascript:zalvara.isShowRight()");

        // Only a page from one of the app's own roots is given the session.
        String session = HtmlToJavaInterface.isTrustedPage(url) ? UserData.getSessinId() : "";
        // Both values are placed inside single-quoted JavaScript string literals built by
        // concatenation.
        webView.loadUrl("javascript:zalvara.didFinishLoad('" + session
                + "','" + provider.getAdCode() + "')");

    }


    //WebChromeClient主要辅助 WebView 处理 Javascript 的对话框、网站图标、网站标题以及网页加载进度等
    private void initWebChromeClient() {
        // Handles new windows, page titles, file choosers and geolocation prompts for the WebView.
        webChromeClient = new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
            }


            // 新窗口交给子 WebView 加载
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // The child WebView is added inside the requesting view and returned through
                // WebViewTransport. sendToTarget completes the window creation, and the child's
                // client loads every link itself.
                WebView newWebView = new WebView(getContext());
                view.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                return true;
            }

            //接收网站的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (serviceType == 192 || type == 1 || serviceType == 191) {
                    if (title != null && !"".equals(title) && !"null".equals(title) && !title.contains("http") &&
                            !title.contains("com") && !title.contains("/")) {
                        if (TextUtils.isEmpty(tv_name.getText())) {
                            tv_name.setText(title);
                        }
                    }
                }
            }

            //5.0+版本支持
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true means this callback must be answered later, which
                // onActivityResultAboveL does after take() finishes.
                mUploadCallbackAboveL = filePathCallback;
                take();
                return true;
            }

            // The third argument is false, so the choice is not retained and each request asks
            // again.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Only a page from one of the app's own roots is given the location.
                callback.invoke(origin, HtmlToJavaInterface.isTrustedPage(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            // All three overloads store the single-URI callback and open the same chooser.
            // acceptType and capture are ignored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {

                mUploadMessage = valueCallback;
                take();


            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                take();
            }

            @Override
            public Bitmap getDefaultVideoPoster() {

                return super.getDefaultVideoPoster();
            }
        };
        // Must be set after webChromeClient is assigned, because initShop passes that same field
        // to AlibcTrade.
        webView.setWebChromeClient(webChromeClient);


    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(Integer ev) {
        // 只由最近恢复的 fragment 处理分享
        if (ev.intValue() == 187) {
            // Only the fragment resumed most recently shows the share sheet; the others return
            // without acting.
            if (pority != Config.PRIORITY) {

                return;
            }
            showShare();
            // Stops further EventBus delivery of this event once the matching fragment has handled
            // it.
            EventBus.getDefault().cancelEventDelivery(ev);
        }
    }

    @Subscribe(tags = {@Tag(value = "shareType")})
    public void onShareType(ShareRxBus demo) {
        // Share types map to platforms: 1 WeChat, 2 moments, 3 SinaWeibo, 4 QQ. Any other value is
        // ignored.
        if (demo.mShareType == 3)
            showShareSinaWeiBo();
        else if (demo.mShareType == 2)
            showShareWeChatMoments();
        else if (demo.mShareType == 1)
            showShareWeChat();
        else if (demo.mShareType == 4)
            showShareQQ();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(String viewId) {
        if (viewid.equals(viewId)) {
        } else if ("index".equals(viewid)) {
        }


    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(WebViewBean demo) {

        // Forwards the event to the page only when it targets this fragment's action. For example,
        // viewid "bank" receives events whose activity view id is "com.jx.bank".
        if (demo != null && action.equals(demo.getActivityViewId())) {
            webView.loadUrl("javascript:zalvara.returnEvent('" + demo.getEventName() + "','" + demo.getExtdata() + "')");
        }

    }


    /**
     * share
     */
    private void showShare() {

        // A static field, so the value applies to any share UI built after this point.
        JXShareData.Size = 5;
        OnekeyShare oks = new OnekeyShare();

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.group_information);
        // The custom "我的群" entry runs shareToGroup instead of a platform share.
        oks.setCustomerLogo(bmp, "我的群", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToGroup();
            }
        });
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        String shareUrl = url + "&isDown=1";
        String str = shareTitle;
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(str);
        oks.setTitleUrl(shareUrl);  //网友点进链接后，可以看到分享的详情
        oks.setText("掌握安全头条，揭露最新骗局，提供安全知识，关注安全就用臻e盾APP。");

        oks.setImageUrl(shareImage);
        oks.setUrl(shareUrl);
        oks.setSite(getString(com.wang.avi.R.string.app_name));
        oks.setSiteUrl(shareUrl);
        // 启动分享GUI
        oks.show(getContext());

    }


    /**
     * Each single-platform method reuses getOnekeyShare's setup and presets one platform before
     * showing.
     */
    private void showShareSinaWeiBo() {
        OnekeyShare oks = getOnekeyShare();
        oks.setPlatform(SinaWeibo.NAME);
        oks.show(getContext());
    }

    private void showShareWeChatMoments() {
        OnekeyShare oks = getOnekeyShare();

        oks.setPlatform(WechatMoments.NAME);
        oks.show(getContext());


    }

    private void showShareWeChat() {
        OnekeyShare oks = getOnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.show(getContext());


    }

    private void showShareQQ() {
        OnekeyShare oks = getOnekeyShare();
        oks.setPlatform(QQ.NAME);
        oks.show(getContext());

    }

    /**
     * Same setup as showShare but without setting JXShareData.Size, and it returns the object
     * unshown so the caller can pick a platform.
     */
    private OnekeyShare getOnekeyShare() {
        OnekeyShare oks = new OnekeyShare();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.group_information);
        oks.setCustomerLogo(bmp, "我的群", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToGroup();
            }
        });

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        String shareUrl = url + "&isDown=1";
        String str = shareTitle;
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(str);
        oks.setTitleUrl(shareUrl);  //网友点进链接后，可以看到分享的详情
        oks.setText("掌握安全头条，揭露最新骗局，提供安全知识，关注安全就用臻e盾APP。");

        oks.setImageUrl(shareImage);
        oks.setUrl(shareUrl);
        oks.setSite(getString(com.wang.avi.R.string.app_name));
        oks.setSiteUrl(shareUrl);
        return oks;
    }


    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before any branch runs.
        if (JXButtonUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.imageView_web:
                // With serviceType 185 the icon marks a card instead of sharing. viewid "bank"
                // marks with 3; every other viewid opens the help centre at Config.cardInfo and
                // marks with 2.
                if (serviceType == 185) {

                    if ("bank".equals(viewid)) {
                        BackTask.markCard(Config.adCode, 3);
                    } else {
                        startActivity(new Intent(getContext(), JXWeb.class).putExtra("url", Config.cardInfo).putExtra("name", "帮助中心"));
                        BackTask.markCard(Config.adCode, 2);
                    }

                } else {
                    showShare();
                }
                break;
            case R.id.auth_add:
                onAuthAdd();
                break;
            case R.id.iv_sub_icon:
            case R.id.tv_sub_title:
                // H5 点击  右侧
                onSubIconClick();
                break;
            default:
                break;
        }

    }

    private void onAuthAdd() {
        int index = url.indexOf("?");
        String dataStr = "";
        if (index >= 0) {
            dataStr = url.substring(index, url.length());
        }
        IAuthUrlProvider provider = (IAuthUrlProvider) ARouter.getInstance().build("/home/provider/url").navigation();
        if ("impowerManage".equals(viewid)) {
            startJxWeb("添加授权", provider.provideImpowerAdd() + dataStr);
        } else if ("identityManage".equals(viewid)) {
            startJxWeb("添加身份证", provider.provideIdentityAdd() + dataStr);
        } else if ("impowerSelectPerson".equals(viewid)) {
            // homeId must be present and numeric, since Integer.valueOf throws on null or
            // non-digits. The other three parameters are passed only when non-empty.
            Uri uri = Uri.parse(url);
            String homeId = uri.getQueryParameter("homeId");
            String deviceId = uri.getQueryParameter("deviceId");
            String deviceType = uri.getQueryParameter("deviceType");
            String accountType = uri.getQueryParameter("accountType");
            Postcard postcard = ARouter.getInstance().build("/home/auth/userAdd");
            postcard.withInt("homeId", Integer.valueOf(homeId));
            if (!TextUtils.isEmpty(deviceId)) {
                postcard.withInt("deviceId", Integer.valueOf(deviceId));
            }
            if (!TextUtils.isEmpty(deviceType)) {
                postcard.withInt("deviceType", Integer.valueOf(deviceType));
            }
            if (!TextUtils.isEmpty(accountType)) {
                postcard.withInt("accountType", Integer.valueOf(accountType));
            }
            postcard.withString("viewid", viewid);
            postcard.navigation();
        }

    }

    /**
     * Opens JXWeb with the given title and URL as the "name" and "url" extras.
     */
    private void startJxWeb(String name, String url) {
        Intent intent = new Intent(getContext(), JXWeb.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void click(View view) {
        // Only the back button's id is handled; any other view is ignored.
        if (view.getId() == R.id.imageview_back_jxweb) {
            Log.i("------", "点击了返回");

            back();

        }
    }


    @Override
    public void onStart() {
        // Runs each time the fragment starts again, including after the chooser or another
        // activity returns. Every serviceType case except 191 returns early once after a chooser
        // result.
        super.onStart();
        Logger.i("flag", "restart");
        switch (serviceType) {
            case 0:
                if (isTakePhoto) {
                    isTakePhoto = false;
                    return;
                }
                break;
            case 191:
                // 191 reloads only when a WebView exists and the user is logged in.
                if (webView != null && UserData.getLoginStatus()) {
                    isFirst = true;
                    webView.reload();
                }
                break;
            case 192:
                if (isTakePhoto) {
                    isTakePhoto = false;
                    return;
                }

                // Pages titled "我的群" or "商圈" are not reloaded here; every other 192 page reloads
                // its current URL.
                if (!"我的群".equals(title) && !"商圈".equals(title)) {

                    webView.loadUrl(webView.getUrl());


                }


                // isToLogin is a static flag on HtmlToJavaInterface. It is consumed here by
                // writing the session id to localStorage and reloading, then cleared so it runs
                // once.
                if (HtmlToJavaInterface.isToLogin) {
                    // Fetches the session id again only if the cached value is empty.
                    if ("".equals(SessionId)) {
                        SessionId = UserData.getSessinId();
                    }
                    webView.loadUrl("javascript:localStorage.setItem( 'id',\"" + SessionId + "\")");
                    HtmlToJavaInterface.isToLogin = false;
                    webView.loadUrl(webView.getUrl());
                }
                if (!HtmlToJavaInterface.isSet) {
                    return;
                }
                break;
            case 195:
                if (isTakePhoto) {
                    isTakePhoto = false;
                    return;
                }

                if (UserData.getLoginStatus() && UserData.getAccount() != null) {
                    // Appends the account parameters to the current URL with the same "=" test as
                    // init().
                    if (webView.getUrl().contains("=")) {
                        webView.loadUrl(webView.getUrl() + "&accountid=" + UserData.getAccount().getAccountId() + "&accountName=" + UserData.getAccount().getNickName() + "&accountTel=" + UserData.getAccount().getPhone());
                    } else {
                        webView.loadUrl(webView.getUrl() + "?accountid=" + UserData.getAccount().getAccountId() + "&accountName=" + UserData.getAccount().getNickName() + "&accountTel=" + UserData.getAccount().getPhone());

                    }
                } else {
                    webView.loadUrl(webView.getUrl());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a chooser with the gallery plus one entry per camera app. Camera output goes to
     * Pictures/MyApp/IMG_<millis>.jpg, and imageUri keeps that location for onActivityResult.
     */
    private void take() {

        // Determine Uri of camera image to save.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "MyApp");
        // mkdirs creates the whole folder path; its result is not checked.
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis())
                + ".jpg");
        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getContext().getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each intent is pinned to one camera component and given EXTRA_OUTPUT, so the chooser
        // lists every camera separately.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "图片选择");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // The result returns to onActivityResult with FILECHOOSER_RESULTCODE.
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("------>", "拍照返回了onActivityResult" + requestCode);
        // Set for every result, so the next onStart skips its reload whatever the request was.
        isTakePhoto = true;

        if (requestCode == 100) {
            // Nothing is pending, for example when the chooser was opened by something other than
            // a page.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            // Null when the user cancelled or the picker returned no data.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

            // The newer multi-URI callback takes precedence when both are set.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Log.e("result", "" + result);

                // With no result, imageUri is delivered instead. This covers the camera, which
                // writes to EXTRA_OUTPUT and returns no data, and also a cancel.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("imageUri", "" + imageUri);
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;

                }
            }
        } else if (requestCode == 111) {
            // Request 111 reloads the page only when the result is RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                webView.reload();
            }
        }
    }

    /**
     * With RESULT_OK and no data, the result is the camera file. With a ClipData of 3 items there
     * are 3 URIs, but a non-null data string replaces them with that single URI. Any other result
     * falls back to imageUri.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Log.i("------>", "onActivityResultAboveL");
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {

            return;

        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();

                    }
                }

                // Checked after the clip data, so a single data string wins over a
                // multi-selection.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }


        if (results != null) {

            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;

        } else {
            // Fallback for cancel or missing data, so the callback is always answered and then
            // cleared.
            results = new Uri[]{imageUri};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }

    }

    // 页面加载完成后写入会话 id 并通知 H5 ready
    private Handler handler = new Handler() {

        // Reads the latest session id, stores it under localStorage 'id', then sends 'ready' with
        // extData. A null extData is concatenated as the string "null".
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            SessionId = UserData.getSessinId();
            webView.loadUrl("javascript:localStorage.setItem( 'id',\"" + SessionId + "\")");

            isFirst = false;
            Log.i("------", "-------------extData----------" + extData);
            webView.loadUrl("javascript:zalvara.returnEvent('ready','" + extData + "')");
        }
    };

    /**
     * 页面后退
     */
    private void goBackOrFinish() {
        // Goes back only when history exists; otherwise nothing happens.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 返回键逻辑
     */
    private void back() {
        // Does nothing while the current page was recorded with isOrderReturn=2. Otherwise it
        // drops that entry and chooses an action by viewid, then by title, then by history.
        if (!"2".equals(urlOrderMap.get(webView.getUrl()))) {
            urlOrderMap.remove(webView.getUrl());
            if (TextUtils.equals("identityManage", viewid)
                    || TextUtils.equals("impowerManage", viewid)) {
                ARouter.getInstance().build("/home/lock/manager").navigation(getContext());
            } else if ("编辑收货地址".equals(title)) {
                webView.loadUrl("javascript:zalvara.returnEvent('updateinita','0')");
            } else {
                goBackOrFinish();
            }
        }

    }

    /**
     * 右侧菜单项
     */
    private void onSubIconClick() {
        webView.loadUrl("javascript:zalvara.rightEvent()");
    }

    @Override
    public void onModifyTitle(String title) {
        // An empty title is ignored, so the current one stays.
        if (!TextUtils.isEmpty(title)) {
            tv_name.setText(title);
        }
    }

    @Override
    public void onRightMenuTxt(String txt) {
        // INVISIBLE rather than GONE keeps the text's space in the title bar.
        if (!TextUtils.isEmpty(txt)) {
            mTvSubTitle.setVisibility(View.VISIBLE);
            mTvSubTitle.setText(txt);
        } else {
            mTvSubTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onOpenUrl(String openUrl) {
        // Opens the "/app/JxWeb" route with a fixed title and the URL given by the page.
        ARouter.getInstance().build("/app/JxWeb")
                .withString("name", "融资")
                .withString("url", openUrl).navigation();
    }

    @Override
    public void onRightMenuIconUrl(String iconUrl) {
        // Glide loads the icon into the view, which stays invisible when no URL is given.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(this).load(iconUrl).into(mIvSubIcon);
            mIvSubIcon.setVisibility(View.VISIBLE);
        } else {
            mIvSubIcon.setVisibility(View.INVISIBLE);
        }
    }

    private EDunWebViewHandler provideEdunWebViewHandler() {
        // Creates the handler on first use with this fragment as its view, then returns the same
        // instance.
        if (null == mEDunWebViewHandler) {
            mEDunWebViewHandler = new JxEDunWebViewHandler(this);
        }
        return mEDunWebViewHandler;
    }

    private void shareToGroup() {
        // A logged-out user is sent to login first. Otherwise the share posts the session,
        // shareTitle, shareImages and url, shows a dialog on success, and ignores errors.
        if (!UserData.getLoginStatus()) {
            startActivity(new Intent(getContext(), LoginActivity.class).putExtra("isFinish", true));
        } else {
            RequestParams params = new RequestParams(Urls.shareToGroup);
            params.putData("sessionId", UserData.getSessinId());
            params.putData("content", shareTitle);
            params.putData("img", shareImages);
            params.putData("contentUrl", url);
            DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
                @Override
                public void onNetDataSuccess(String data, RequestResult requestResult) {
                    ShowSuccessAlert();
                }

                @Override
                public void onNetDataError(RequestResult requestResult) {

                }
            });

        }
    }

    /**
     * Kept so that a dialog still showing is dismissed before a new one replaces it.
     */
    AlertDialog dialog;

    private void ShowSuccessAlert() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(getContext())
                .setMessage("分享成功，可点击去查看")
                .setTitle("提示")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Login is checked again because the dialog can outlive the session; the
                        // group page opens with serviceType 192.
                        if (!UserData.getLoginStatus()) {
                            return;
                        }
                        Intent group = new Intent(getContext(), JXWeb.class);
                        group.putExtra("name", "我的群");
                        group.putExtra("url", Urls.JXGroup);
                        group.putExtra("serviceType", 192);
                        startActivity(group);
                    }
                }).create();
        dialog.show();
    }


    /**
     * Passes every download URL to an ACTION_VIEW intent instead of downloading it inside the app.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
