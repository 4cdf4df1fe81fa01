/*
 * A Robolectric test of the recommend-service row in a home scene. goods publishes two products,
 * adds a home with the service row and logs in, then waits until the row's goods view holds both
 * products. The test opens a product page in JXWeb, calls the page's JavaScript bridge to apply
 * for an instalment, and checks that the instalment page opened is under LocalServer.root() with
 * the product's amount, number and name in its URL.
 */
package business.iothome.home.view.VH;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import basicmodule.mainui.view.MainActivity;
import basicmodule.web.view.JXWeb;
import config.jxinterface.HtmlToJavaInterfaceTest;
import localserver.Accounts;
import localserver.LocalServer;
import localserver.Scenes;
import localserver.StageProducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RecommendServiceVHTest extends AppHarness {

    /** The goods of the recommend-service row of the home the IoT tab shows, as the operators published them. */
    private static ViewGroup goods() throws Exception {
        // Products 1 and 2 are published with prices 99 and 59.5. For product 1, the amount the
        // test expects later, 1188.0, equals 99 × 12.
        StageProducts.publish(1, "智能门锁", 99, 12);
        StageProducts.publish(2, "家用保险箱", 59.5, 6);
        JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        // The row is added as a device of the home, with an empty device id.
        Scenes.addDevice(account, 0, "推荐服务", "", home.getIntValue("sceneId"));
        logIn();
        ViewGroup goods = (ViewGroup) iotRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ll_goods);
        // The goods are filled in after the row is shown, so the helper waits until there are two
        // children.
        waitFor(() -> goods.getChildCount() == 2);
        return goods;
    }

    @Test
    public void theRowShowsTheHomesGoodsAndAGoodsPageAppliesForTheInstalmentOnTheServer() throws Exception {
        ViewGroup goods = goods();
        assertEquals("智能门锁", ((TextView) goods.getChildAt(0)).getText().toString());
        assertEquals("家用保险箱", ((TextView) goods.getChildAt(1)).getText().toString());

        goods.getChildAt(0).performClick();
        // startedScreen returns the intent that opened JXWeb. The product page's URL has to be
        // served from LocalServer.root().
        Intent product = startedScreen(JXWeb.class);
        assertTrue(product.getStringExtra("url"), product.getStringExtra("url").startsWith(LocalServer.root() + "/"));

        // The product page is built from that intent, and ApplyForInstallment is called on its
        // bridge just as the page's script would call it.
        HtmlToJavaInterfaceTest.bridge(Robolectric.buildActivity(JXWeb.class, product).setup().get()).ApplyForInstallment(1, 1);

        String apply = startedScreen(JXWeb.class).getStringExtra("url");
        assertTrue(apply, apply.startsWith(LocalServer.root() + "/fq.finance.example/hk/vzyd/dist/#/activestaging?"));
        // The amount is given as a double ("1188.0"), followed by the product number and name of
        // the first product.
        assertTrue(apply, apply.contains("&amount=1188.0&productNo=1&productName=智能门锁"));
    }
}
