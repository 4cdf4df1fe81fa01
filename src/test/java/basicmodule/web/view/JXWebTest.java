/*
 * Drives the in-app web page screen under Robolectric. Each test opens the security news page
 * through the router, the way the discover tab does, then checks the loaded address, the title,
 * and the JavaScript bridges the page installs. The "htmlToJava" bridge is taken from the shadow
 * WebView and called directly. Its replies are read back as the last "javascript:" URL loaded,
 * after the main looper is idled so that posted work runs. Geolocation prompts go through the
 * page's WebChromeClient, and the "MyBrowserAPI" bridge is reached by reflection.
 */
package basicmodule.web.view;

import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.zalvara.edun.common.http.config.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import basicmodule.login.view.LoginActivity;
import config.jxinterface.HtmlToJavaInterface;
import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JXWebTest extends AppHarness {

    /** Opens the security news page as the discover tab's "more" does. */
    private static JXWeb openNewsPage() {
        // The news address comes from the URL map picked by the current debug mode, so the
        // expected local-server root below depends on the mode the harness set.
        String news = Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode()).get(Url.URL_API_MAP_SECURITY_NEWS);
        ARouter.getInstance().build("/app/JxWeb").withString("url", news).withString("name", "安全资讯").withString("viewid", "news").navigation();
        // Under Robolectric, navigation() only records the start. The Intent it built, carrying
        // the url, name and viewid extras, is taken back and run as a real activity through
        // setup().
        Intent intent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        return Robolectric.buildActivity(JXWeb.class, intent).setup().get();
    }

    private static WebView webView(JXWeb page) {
        // The WebView is the first child of the web_jx container, so it is looked up at index 0.
        return (WebView) ((LinearLayout) page.findViewById(R.id.web_jx)).getChildAt(0);
    }

    @Test
    public void aPageOpensFromTheLocalServerUnderItsTitle() {
        JXWeb page = openNewsPage();

        String loaded = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(LocalServer.root() + "/info.platform.example/web/"));
        assertEquals("安全资讯", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theBridgeGivesTheSessionAndClosesTheWindow() throws Exception {
        logIn();
        JXWeb page = openNewsPage();
        WebView web = webView(page);
        HtmlToJavaInterface bridge = (HtmlToJavaInterface) shadowOf(web).getJavascriptInterface("htmlToJava");

        // The session call runs on its own thread, as a bridge call from JavaScript would, and
        // join waits for it. The reply is posted to the main looper, which is why the looper is
        // idled before the URL is read.
        Thread jsThread = new Thread(bridge::HtmlGetSessionId);
        jsThread.start();
        jsThread.join();
        ShadowLooper.idleMainLooper();
        // Checking that the id is non-empty first keeps the next assertion from passing with an
        // empty session.
        assertFalse(UserData.getSessinId().isEmpty());
        assertEquals("javascript:zalvara.returnEvent('getSession','" + UserData.getSessinId() + "')", shadowOf(web).getLastLoadedUrl());

        bridge.popToViewController();
        assertTrue(page.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheLocation() {
        WebView web = webView(openNewsPage());
        Map<String, Boolean> granted = new HashMap<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted.put(origin, allow);

        // One callback records both answers keyed by origin. A prompt that was never answered
        // gives null, and unboxing it fails rather than reading as false.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(LocalServer.root() + "/", callback);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://outside.example/", callback);
        assertTrue(granted.get(LocalServer.root() + "/"));
        assertFalse(granted.get("https://outside.example/"));
    }

    @Test
    public void pageActionsReachTheTitleAndEventsComeBackToThePage() {
        JXWeb page = openNewsPage();
        WebView web = webView(page);
        HtmlToJavaInterface bridge = (HtmlToJavaInterface) shadowOf(web).getJavascriptInterface("htmlToJava");

        // The action comes as a JSON string, as a page would send it. "modifyTitle" replaces the
        // title text with its data.
        bridge.handleEDunWebViewAction("{\"action\":\"modifyTitle\",\"data\":\"防骗课堂\"}");
        // Only the first and third arguments appear in the expected URL: the event name and the
        // payload "7".
        bridge.fireEvent("refresh", "news", "7");
        ShadowLooper.idleMainLooper();

        assertEquals("防骗课堂", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("javascript:zalvara.returnEvent('refresh','7')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPageAskingForTheLoginStateOpensLogInWhenLoggedOut() throws Exception {
        JXWeb page = openNewsPage();
        Object browser = shadowOf(webView(page)).getJavascriptInterface("MyBrowserAPI");
        // getMethod finds public methods only. setAccessible lets invoke through even when the
        // declaring class itself is not public.
        Method loginState = browser.getClass().getMethod("getLoginState");
        loginState.setAccessible(true);

        // No log-in happens in this test, so the state reads false. The same call also starts the
        // login screen, which is checked next.
        assertFalse((Boolean) loginState.invoke(browser));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
