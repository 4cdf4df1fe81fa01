/*
 * Robolectric tests for the invite screen, run against the harness's local server. Each test logs
 * in, opens the screen the way the mine tab's invite row does, and waits for its loading dialog to
 * close. They check four things: only friends registered with the inviter's phone are counted and
 * listed; the records popup appears only when there are records; the invite popup shows a QR code;
 * and a Wechat share carries the inviter's phone. closeScreen tears down the activity and the mine
 * tab after each test.
 */
package basicmodule.invitefriend.view;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.module.mine.fragment.Messagefragment.view.UserFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appdata.Urls;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import localserver.Accounts;

import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.ask;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.nextStarted;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.openMineTab;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InviteFriendTest extends AppHarness {

    private ActivityController<InviteFriend> screen;

    /** Logged in, the invite screen as the mine tab opens it, once its records have come. */
    private InviteFriend open() throws Exception {
        logIn();
        tap(openMineTab().findViewById(R.id.layout_invite));
        // Building from the intent that the tap produced keeps whatever extras the mine tab put on
        // it.
        screen = Robolectric.buildActivity(InviteFriend.class, nextStarted()).setup();
        // Waits until the latest dialog, shown while the records load, is no longer showing, so
        // later reads see the fetched data.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return screen.get();
    }

    @After
    public void closeScreen() {
        // Null when open() was never reached.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // open() also opened the mine tab, so the tab is closed here whether or not the screen was
        // built.
        new UserFragmentTest().closeMineTab();
    }

    @Test
    public void friendsWhoRegisteredFromTheInviteAreListed() throws Exception {
        // a friend registers on the invite page, which names the inviter's phone
        assertEquals(0, ask(Urls.createAccount + "?phone=13900000001&password=abc123&invitePhone=" + Accounts.FIRST_PHONE).getIntValue("code"));
        // A second account registered without invitePhone must not be listed, so the expected
        // count below is 1, not 2.
        ask(Urls.createAccount + "?phone=13900000002&password=abc123");

        InviteFriend invite = open();
        TextView count = invite.findViewById(R.id.invite_num);
        // The count text changes only after the records arrive; waiting on it keeps the list from
        // being read before its adapter is filled.
        waitFor(() -> "1".equals(count.getText().toString()));
        ListView records = invite.findViewById(R.id.invite_lv);
        // getView(0, null, parent) inflates row 0 straight from the adapter, so it works without
        // the ListView being laid out.
        TextView phone = records.getAdapter().getView(0, null, records).findViewById(R.id.invite_record_phone);
        assertEquals("13900000001", phone.getText().toString());

        tap(invite.findViewById(R.id.invite_invitation_record));
        // window is the screen's popup field; with one record the tap shows it, holding exactly
        // that one entry.
        assertTrue(invite.window.isShowing());
        assertEquals(1, ((ListView) invite.window.getContentView().findViewById(R.id.popup_invite_lv)).getAdapter().getCount());
    }

    @Test
    public void anAccountWithoutANicknameOpensTheInvite() throws Exception {
        // Removing nickName from the server's account checks that the invite popup still opens
        // when the account has no nickname.
        Accounts.byPhone(Accounts.FIRST_PHONE).remove("nickName");
        InviteFriend invite = open();
        tap(invite.findViewById(R.id.invite_invite));
        assertTrue(invite.window.isShowing());
    }

    @Test
    public void withoutRecordsTheRecordListSaysSo() throws Exception {
        InviteFriend invite = open();
        tap(invite.findViewById(R.id.invite_invitation_record));
        // With no records the screen shows a toast instead of a popup.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // In this case the popup field is never created, so it is null rather than merely hidden.
        assertNull(invite.window);
    }

    @Test
    public void theInviteShowsItsQrCodeAndSharesTheInviteLink() throws Exception {
        InviteFriend invite = open();
        // Earlier shares are counted first, so the share made by this tap is found by index even
        // if other tests left records.
        int before = ShareSDK.getSharedRecords().size();
        tap(invite.findViewById(R.id.invite_invite));
        ImageView code = invite.window.getContentView().findViewById(R.id.popu_invite_invite_code);
        // The QR image arrives later, so the test waits until the ImageView gets a drawable.
        waitFor(() -> code.getDrawable() != null);

        tap(invite.window.getContentView().findViewById(R.id.popu_invite_invite_wechart));
        waitFor(() -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index before is the first record added by this tap.
        Map<String, Object> shared = ShareSDK.getSharedRecords().get(before);
        assertEquals(Wechat.NAME, shared.get("platform"));
        // Only the prefix up to name= is fixed; the name value itself is not checked.
        assertTrue(((String) shared.get("url")).startsWith(Urls.inviteUrl + "?phone=" + Accounts.FIRST_PHONE + "&name="));
        // A successful share also dismisses the invite popup.
        assertFalse(invite.window.isShowing());
    }
}
