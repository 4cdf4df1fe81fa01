/*
 * Robolectric tests of the JavaScript bridge that a JXWeb page registers as "htmlToJava".
 * discoverPage opens MainActivity, switches to the discover tab and clicks the second feature. It
 * then builds JXWeb from the intent that click started and takes the bridge off its WebView. Each
 * test calls a bridge method directly, as page script would. One test checks the instalment list
 * built from products published on the local server; the other checks the share record kept by the
 * ShareSDK stub.
 */
package config.jxinterface;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import base1.Config;
import basicmodule.mainui.view.MainActivity;
import basicmodule.web.view.JXWeb;
import business.usual.instalment.instalmentproductlist.view.InstalmentProductList;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import localserver.LocalServer;
import localserver.StageProducts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HtmlToJavaInterfaceTest extends AppHarness {

    /** The bridge of a page opened from the discover tab. */
    public static HtmlToJavaInterface bridge(JXWeb page) {
        // The WebView must be child 0 of the web_jx layout; any other first child makes this cast
        // throw.
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.web_jx)).getChildAt(0);
        // Robolectric returns the object the page added with addJavascriptInterface under this
        // name, or null when none was added.
        return (HtmlToJavaInterface) shadowOf(web).getJavascriptInterface("htmlToJava");
    }

    private static HtmlToJavaInterface discoverPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_finder).performClick();
        RecyclerView features = main.findViewById(R.id.iv_wrap_finder0);
        // The feature list fills after the click, so the test waits for at least two children;
        // before that, position 1 has no view holder and the next line would throw.
        waitFor(() -> features.getChildCount() > 1);
        features.findViewHolderForAdapterPosition(1).itemView.performClick();
        // JXWeb is built from the intent that startedScreen returns, so the page gets the extras
        // the click put there.
        return bridge(Robolectric.buildActivity(JXWeb.class, startedScreen(JXWeb.class)).setup().get());
    }

    @Test
    public void theInstalmentListShowsThePublishedProductsAndARowOpensItsPage() throws Exception {
        // Arguments are id, name, monthly amount and number of periods: product 2 below becomes
        // row 1 with "59.5元/月X6期" and stageproductId=2 in the page URL.
        StageProducts.publish(1, "智能门锁", 99, 12);
        StageProducts.publish(2, "家用保险箱", 59.5, 6);
        // The 5000 given here comes back as atborrowMoney=5000 in the product page URL.
        discoverPage().gotoInstallment("{\"atborrowMoney\":5000}");
        InstalmentProductList products = Robolectric.buildActivity(InstalmentProductList.class,
                startedScreen(InstalmentProductList.class)).setup().get();
        ListView list = products.findViewById(R.id.instalment_product_lv);
        // The products load asynchronously, so the adapter is read only once it holds both.
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Inflates a fresh row for position 1 without laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("家用保险箱", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("59.5元/月X6期", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());

        // The expected URL is built from the local server root, the region, the clicked product's
        // id (2), the 5000 from gotoInstallment and the scene type.
        shadowOf(list).performItemClick(1);
        Intent page = startedScreen(JXWeb.class);
        assertEquals("家用保险箱", page.getStringExtra("name"));
        assertEquals(LocalServer.root() + "/info.service.example/web/stageproduct/index.html?regionId=" + Config.regionId
                + "&stageproductId=2&atborrowMoney=5000&sceneType=" + Config.SceneType, page.getStringExtra("url"));
    }

    @Test
    public void aPagesQQShareReachesQQ() throws Exception {
        HtmlToJavaInterface bridge = discoverPage();
        // The stub keeps share records in a static list across tests, so only records after this
        // count belong to this test.
        int before = ShareSDK.getSharedRecords().size();

        bridge.moduleShareEvent(4);
        // Runs work that the share posted to the main looper, including the stub's onComplete
        // callback, before the record is checked.
        ShadowLooper.idleMainLooper();

        // Index before is the first record this test added; the test expects argument 4 to share
        // to QQ.
        assertEquals(QQ.NAME, ShareSDK.getSharedRecords().get(before).get("platform"));
    }
}
