/*
 * Tests the main screen's messages tab against the local Messages server. post stores messages for
 * the first account, and openTab logs in, switches to the tab and waits until the adapter holds a
 * given count. Every count includes one footer row. For example, twelve messages show 11 rows at
 * first (a page of ten plus the footer) and 13 rows once all are loaded. title scrolls a position
 * into view before reading it, because only bound rows have holders.
 */
package com.module.message.fragment.Messagefragment.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.module.message.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.Messages;

import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;

public class AllMessageFragmentTest extends AppHarness {

    /**
     * Content is derived from the title, so each message needs only its type and title.
     */
    private static void post(int msgType, String title) {
        JSONObject message = new JSONObject();
        message.put("msgType", msgType);
        message.put("title", title);
        message.put("content", title + "的内容");
        Messages.post(Accounts.FIRST_PHONE, message);
    }

    /** Logs in, opens the main screen and its messages tab, and waits for the first page. */
    private AllMessageFragment openTab(int rows) throws Exception {
        // Logging in before the main screen is built means the tab's first request already carries
        // a session.
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.ixlerix.clientapp.R.id.main_tab_message).performClick();
        // The fragment is looked up in main_content after the tab click has put it there.
        AllMessageFragment fragment = (AllMessageFragment) main.getSupportFragmentManager()
                .findFragmentById(com.ixlerix.clientapp.R.id.main_content);
        // rows counts the adapter's items, footer included.
        waitFor(() -> fragment.adapter.getItemCount() == rows);
        return fragment;
    }

    private static String title(RecyclerView list, int position) {
        // Scrolling and idling binds the row at that position. Without it,
        // findViewHolderForAdapterPosition returns null for rows that are off screen.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_platform_title)).getText().toString();
    }

    @Test
    public void theTabPagesThroughTheMessagesNewestFirst() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Posted oldest first, so newest-first order puts 通知12 at position 0.
            post(2, "通知" + i);
        }
        // 11 rows: the first page of ten plus the footer.
        AllMessageFragment fragment = openTab(11);
        RecyclerView list = fragment.recyclerView;
        assertEquals("通知12", title(list, 0));

        // scrolling to the footer loads the next page, then finds no more
        list.scrollBy(0, 100000);
        // 13 rows: all twelve messages plus the footer. Position 11 is the oldest message, 通知1.
        waitFor(() -> fragment.adapter.getItemCount() == 13);
        assertEquals("通知1", title(list, 11));
        list.scrollBy(0, 100000);
        // The second scroll loads nothing new, and the count stays 13.
        waitFor(() -> fragment.adapter.getLoadMoreStatus() == 2);
        assertEquals(13, fragment.adapter.getItemCount());
    }

    @Test
    public void theTypeFilterAndTheAlarmSwitchChooseWhatIsListed() throws Exception {
        post(1, "店铺报警");
        post(2, "平台通知");
        post(3, "系统消息");
        post(2, "平台公告");
        // Five rows: the four messages of types 1 to 3 plus the footer.
        AllMessageFragment fragment = openTab(5);

        fragment.iv_choose.performClick();
        // Picking the platform type reloads the list with only msgType 2 messages.
        fragment.view.findViewById(R.id.tv_platform).performClick();
        // Three rows: the two type-2 messages plus the footer, newest first.
        waitFor(() -> fragment.adapter.getItemCount() == 3);
        assertEquals("平台公告", title(fragment.recyclerView, 0));

        // alarms switched off: the type list hides them and "all" leaves them out
        fragment.iv_setting.performClick();
        ((CompoundButton) fragment.view.findViewById(R.id.btn_choose)).setChecked(false);
        // Closing the settings popup applies the switch. Idling lets that run before the type list
        // is opened again.
        fragment.view.findViewById(R.id.popu_back).performClick();
        ShadowLooper.idleMainLooper();
        fragment.iv_choose.performClick();
        assertEquals(View.GONE, fragment.view.findViewById(R.id.tv_alarm).getVisibility());
        fragment.view.findViewById(R.id.tv_all).performClick();
        // Four rows: the three messages that are not alarms plus the footer.
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        // Newest first and without the alarm, position 2 holds 平台通知, which was posted with msgType
        // 2.
        assertEquals(2, fragment.adapter.getItemViewType(2));
    }

    @Test
    public void shownAgainTheTabStartsFromTheFirstPage() throws Exception {
        for (int i = 1; i <= 13; i++) {
            // Thirteen messages: the first page shows 11 rows (ten plus footer) and all of them
            // show 14.
            post(2, "通知" + i);
        }
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(com.ixlerix.clientapp.R.id.main_tab_message).performClick();
        AllMessageFragment fragment = (AllMessageFragment) main.get().getSupportFragmentManager()
                .findFragmentById(com.ixlerix.clientapp.R.id.main_content);
        waitFor(() -> fragment.adapter.getItemCount() == 11);
        fragment.recyclerView.scrollBy(0, 100000);
        waitFor(() -> fragment.adapter.getItemCount() == 14);

        // Pausing and resuming reloads from the first page, so the count drops back from 14 to 11.
        main.pause().resume();
        waitFor(() -> fragment.adapter.getItemCount() == 11);

        // the first page's reload fails (the session ended); after the next log in, paging goes on to page 2
        Accounts.expireSessions();
        // With the session expired, the reload answers with the log-in toast instead of data.
        main.pause().resume();
        waitFor(() -> "请登录后再操作".equals(toast()));
        // After the new log-in, scrolling down continues with page 2 and brings the count to 14,
        // with the oldest message at position 12.
        logIn();
        title(fragment.recyclerView, 0);
        fragment.recyclerView.scrollBy(0, 100000);
        waitFor(() -> fragment.adapter.getItemCount() == 14);
        assertEquals("通知1", title(fragment.recyclerView, 12));
    }
}
