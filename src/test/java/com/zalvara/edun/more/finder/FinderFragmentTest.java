/*
 * Tests the main screen's discover tab against the local server's feature and news data. Each test
 * builds MainActivity, clicks the finder tab, and waits until the RecyclerView has both adapter
 * items and laid-out children. Rows are checked through FinderAdapter's items and view types,
 * through the text of every TextView under the visible children, or by clicking them and
 * inspecting the Intent that starts. One test reloads the tab by pausing and resuming the
 * activity. Another reads the click count back from the news API.
 */
package com.zalvara.edun.more.finder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.more.api.FinderAPI;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.more.model.finder.SecurityModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import basicmodule.web.view.JXWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinderFragmentTest extends AppHarness {

    private RecyclerView openDiscoverTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_finder).performClick();
        RecyclerView list = main.findViewById(R.id.iv_wrap_finder0);
        // The adapter can be filled before layout attaches any child, so the wait needs both
        // counts above zero.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only attached children are walked, so text in rows that are not laid out is missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Walks depth-first. A TextView adds its text and stops there; a ViewGroup recurses into each
     * child in order; any other view adds nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theTabListsTheFeaturesByTypeAndThenTheNews() throws Exception {
        RecyclerView list = openDiscoverTab();
        FinderAdapter adapter = (FinderAdapter) list.getAdapter();

        // 类型标题 + 3 个功能 + 资讯标题 + 2 条资讯
        assertEquals(7, adapter.getItemCount());
        // Position 0 is the type title, so the first feature sits at position 1.
        assertEquals("安全资讯", ((FeatureModel) adapter.getItem(1)).mItemName);
        // After the type title and three features, position 4 is the news title, followed by the
        // two news items in two different layouts.
        assertEquals(FinderItemType.ITEM_TYPE_SECURITY_TITLE, adapter.getItemViewType(4));
        assertEquals(FinderItemType.ITEM_TYPE_ONE_IMAGE, adapter.getItemViewType(5));
        assertEquals(FinderItemType.ITEM_TYPE_SUBJECT, adapter.getItemViewType(6));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("安防服务"));
        assertTrue(shown.toString(), shown.contains("掌握安全头条"));
        assertTrue(shown.toString(), shown.contains("警惕冒充快递的退款骗局"));
    }

    @Test
    public void aFeatureThatChangesOnReloadKeepsItsBadge() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_finder).performClick();
        RecyclerView list = main.get().findViewById(R.id.iv_wrap_finder0);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        FinderAdapter adapter = (FinderAdapter) list.getAdapter();

        // the row shown holds an older brief of the first feature, whose badge stays the same
        FeatureModel shown = (FeatureModel) adapter.getItem(1);
        // Changing the brief on the held item makes it differ from the reloaded data, so the
        // reload puts a new object at that position. The badge must still show afterwards.
        shown.mBriefInfo = "旧的简介";
        // Pausing and resuming triggers the reload. Waiting until position 1 holds a different
        // object shows that the new data arrived.
        main.pause().resume();
        waitFor(() -> adapter.getItem(1) != shown);
        // The list is measured and laid out by hand at a fixed size, so the rebound row exists
        // before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_hot).getVisibility());
        assertEquals("热", ((TextView) row.findViewById(R.id.tv_hot)).getText().toString());
    }

    @Test
    public void aNewsClickIsCountedAndOpensItsPage() throws Exception {
        RecyclerView list = openDiscoverTab();
        FinderAdapter adapter = (FinderAdapter) list.getAdapter();
        SecurityModel news = (SecurityModel) adapter.getItem(5);

        list.findViewHolderForAdapterPosition(5).itemView.performClick();

        FinderAPI api = HttpRetrofit.infoGroupRetrofiHolder.retrofit.create(FinderAPI.class);
        // The news API is polled until the server's first item reports one click, which shows the
        // click reached the server.
        waitFor(() -> api.discoverNews().blockingFirst().mSecurityNews.get(0).mClick == 1);
        Intent page = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(JXWeb.class.getName(), page.getComponent().getClassName());
        // The target URL gets "&sessionId=" appended with an empty value after it.
        assertEquals(news.mTargetUrl + "&sessionId=", page.getStringExtra("url"));
        assertEquals("防骗", page.getStringExtra("name"));
        assertFalse(page.getBooleanExtra("isShowTitle", true));
        // The held model's own click count is also raised to 1.
        assertEquals(1, news.mClick);
    }

    @Test
    public void aFeatureOpensItsPageOrLogInWhenItNeedsLogin() throws Exception {
        RecyclerView list = openDiscoverTab();
        FeatureModel open = (FeatureModel) ((FinderAdapter) list.getAdapter()).getItem(1);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(JXWeb.class.getName(), page.getComponent().getClassName());
        // The first feature's URL gets "?needLogin=0" appended. The second feature's click instead
        // starts an Intent with the login action, recorded on the activity.
        assertEquals(open.mItemUrl + "?needLogin=0", page.getStringExtra("url"));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent login = shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals("com.android.activity.LOGIN", login.getAction());
    }
}
