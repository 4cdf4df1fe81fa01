/*
 * Robolectric tests for the main screen's tab switching. pages() keeps the support fragment
 * manager's fragments placed in main_content, optionally dropping hidden ones, and shown() asserts
 * that exactly one is visible. The tests check three things: each tab button shows its page class;
 * the bell icons on the IoT and finder pages switch to the message page; and after recreate() only
 * the pages actually opened exist again, with tabs still switching.
 */
package basicmodule.mainui.view;

import android.support.v4.app.Fragment;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.module.message.fragment.Messagefragment.view.AllMessageFragment;
import com.module.mine.fragment.Messagefragment.view.UserFragment;
import com.zalvara.edun.more.finder.FinderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import business.iotusual.initialiotfragment.view.InitialIOTFragment;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppHarness {

    private ActivityController<MainActivity> controller;

    @Before
    public void openMain() {
        // setup() runs create, start and resume, so the default tab's page is already attached.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The mine tab's page is one instance for the app (UserFragment.getInstance): it leaves with its screen. */
    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    /** The tab pages the main screen holds, or only those it shows. */
    private static List<Fragment> pages(MainActivity main, boolean shownOnly) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // The container id check skips fragments hosted elsewhere. With shownOnly false,
            // hidden pages count too, which shows how many pages exist.
            if (page.getId() == R.id.main_content && !(shownOnly && page.isHidden())) {
                pages.add(page);
            }
        }
        return pages;
    }

    /** The one page the main screen shows. */
    private static Fragment shown(MainActivity main) {
        // Exactly one visible page means switching tabs hides the previous page rather than
        // stacking pages.
        assertEquals(1, pages(main, true).size());
        return pages(main, true).get(0);
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = controller.get();
        // InitialIOTFragment is the page shown on a fresh start.
        assertEquals(InitialIOTFragment.class, shown(main).getClass());
        int[] tabs = {R.id.main_tab_finder, R.id.main_tab_message, R.id.main_tab_mine, R.id.main_tab_iot};
        Class<?>[] pages = {FinderFragment.class, AllMessageFragment.class, UserFragment.class, InitialIOTFragment.class};
        // The order ends with the IoT tab, so returning to a page created earlier is covered too.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], shown(main).getClass());
        }
    }

    @Test
    public void theBellsShowTheMessages() throws Exception {
        MainActivity main = controller.get();
        shown(main).getView().findViewById(R.id.iv_iot_message).performClick();
        // The bell switches tabs asynchronously, so the test waits instead of asserting at once.
        waitFor(() -> shown(main) instanceof AllMessageFragment);

        main.findViewById(R.id.main_tab_finder).performClick();
        // The shown page is now the finder page, and its own view holds its bell.
        shown(main).getView().findViewById(R.id.iv_small_bell).performClick();
        waitFor(() -> shown(main) instanceof AllMessageFragment);
    }

    @Test
    public void aRecreatedMainScreenKeepsOnePagePerTab() {
        controller.get().findViewById(R.id.main_tab_mine).performClick();
        // recreate() saves state and rebuilds the activity, as after a configuration change; the
        // fragment manager restores the pages it held.
        controller.recreate();

        MainActivity main = controller.get();
        // Two pages, the IoT page from start and the mine page opened before recreate, so
        // restoring must not add duplicates.
        assertEquals(2, pages(main, false).size());
        assertEquals(UserFragment.class, shown(main).getClass());
        main.findViewById(R.id.main_tab_iot).performClick();
        assertEquals(InitialIOTFragment.class, shown(main).getClass());
    }
}
