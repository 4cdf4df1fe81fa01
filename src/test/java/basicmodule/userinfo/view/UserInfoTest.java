/*
 * Robolectric tests for the profile screen against the local account server. open() logs in if
 * needed, taps the mine tab's user row and builds UserInfo from the intent that tap started. Each
 * edit goes through the screen's popup window, whose tv_menu button saves, and the tests read the
 * server's copy of the account back through serverAccount(). Nickname, sex, a three-level address,
 * birthday, the QR code and avatar upload are covered, along with rejection of blank names and
 * future dates. closeScreen destroys the activity unless a test already did, then closes the mine
 * tab.
 */
package basicmodule.userinfo.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import appdata.Urls;
import localserver.Accounts;

import com.module.mine.fragment.Messagefragment.view.UserFragmentTest;

import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.nextStarted;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.openMineTab;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.serverAccount;
import static com.module.mine.fragment.Messagefragment.view.UserFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoTest extends AppHarness {

    /**
     * Replaced on each open(); tests that reopen destroy the previous controller first.
     */
    private ActivityController<UserInfo> screen;

    /** Logged in, the profile screen as the mine tab opens it. */
    private UserInfo open() throws Exception {
        // Skipping logIn on a second open keeps the same session, so a reopened screen reads the
        // saved data.
        if (!UserData.getLoginStatus()) {
            logIn();
        }
        tap(openMineTab().findViewById(R.id.layout_user));
        screen = Robolectric.buildActivity(UserInfo.class, nextStarted()).setup();
        return screen.get();
    }

    /**
     * Finds a view inside the popup window the screen is showing; window must already be set.
     */
    private static View popup(UserInfo info, int id) {
        return info.window.getContentView().findViewById(id);
    }

    /**
     * The cast assumes the latest dialog is a support AlertDialog, as the choice lists are.
     */
    private static AlertDialog latestList() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks an item of the latest list dialog through its ListView shadow, as a user tap would.
     */
    private static void pick(int item) {
        shadowOf(latestList().getListView()).performItemClick(item);
    }

    @After
    public void closeScreen() {
        // Some tests destroy the screen themselves before reopening; the isDestroyed check keeps
        // it from being destroyed twice.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
        new UserFragmentTest().closeMineTab();
    }

    @Test
    public void aNewNicknameIsSavedAndShowsAfterReopening() throws Exception {
        UserInfo info = open();
        // The nickname the test server gives the account by default.
        assertEquals("管家用户", info.userName.getText().toString());
        assertEquals(Accounts.FIRST_PHONE, info.userPhone.getText().toString());

        tap(info.findViewById(R.id.modify_info_name));
        TextView name = (TextView) popup(info, R.id.editname_name);
        assertEquals("管家用户", name.getText().toString());
        name.setText("小明同学");
        // tv_menu is the popup's confirm button; saving happens asynchronously and ends with the
        // toast.
        tap(popup(info, R.id.tv_menu));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("小明同学", serverAccount().getString("nickName"));
        assertFalse(info.window.isShowing());
        // Destroyed before reopening, so the new screen loads the nickname afresh instead of
        // keeping the edited view.
        screen.pause().stop().destroy();
        assertEquals("小明同学", open().userName.getText().toString());
        // The mine tab's name label must also reflect the change.
        assertEquals("小明同学", ((TextView) openMineTab().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefused() throws Exception {
        UserInfo info = open();
        tap(info.findViewById(R.id.modify_info_name));
        ((TextView) popup(info, R.id.editname_name)).setText("  ");
        tap(popup(info, R.id.tv_menu));
        // Two spaces are refused with the name-length toast, so whitespace alone does not pass the
        // length check.
        waitFor(() -> "名字长度为2-8位".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(info.window.isShowing());
        // The popup staying open and the server value staying unchanged show that nothing was
        // sent.
        assertEquals("管家用户", serverAccount().getString("nickName"));
    }

    @Test
    public void aChosenSexIsSavedAndShownInTheTab() throws Exception {
        UserInfo info = open();
        tap(info.findViewById(R.id.modify_info_sex));
        tap(popup(info, R.id.editinfo_tv));
        // Item 2 of the sex list is the choice stored as 2 on the server below.
        pick(2);
        assertEquals("女", ((TextView) popup(info, R.id.editinfo_tv)).getText().toString());
        tap(popup(info, R.id.tv_menu));
        // The profile row changes only after the save reply, so the test waits for it.
        waitFor(() -> "女".equals(info.userSex.getText().toString()));

        assertEquals(2, serverAccount().getIntValue("sex"));
        ImageView sex = openMineTab().findViewById(R.id.iv_sex);
        assertEquals(View.VISIBLE, sex.getVisibility());
        // The tab's sex icon is compared by the resource id it was created from, since the
        // drawables themselves cannot be compared.
        assertEquals(R.mipmap.module_mine_my_icon_woman, shadowOf(sex.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theAddressIsPickedLevelByLevelFromTheServersRegions() throws Exception {
        UserInfo info = open();
        tap(info.findViewById(R.id.modify_info_address));
        // Each level's choices come from the server, so every round waits for a showing list
        // dialog that has at least one item.
        tap(popup(info, R.id.editinfo_tv));
        String[] picks = {"广东省", "深圳市", "南山区"};
        for (String region : picks) {
            // A new dialog opens per level, so the wait must see it filled, not just shown.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && latestList().isShowing()
                    && latestList().getListView().getAdapter().getCount() > 0);
            AlertDialog levels = latestList();
            int at = 0;
            // Linear search for the wanted region; if the server lacked it, the loop would run
            // past the end and fail with an index error.
            while (!region.equals(levels.getListView().getAdapter().getItem(at))) {
                at++;
            }
            pick(at);
            // Picking an item closes that level's dialog before the next level opens.
            assertFalse(levels.isShowing());
        }
        // The three level names are joined with no separator.
        assertEquals("广东省深圳市南山区", ((TextView) popup(info, R.id.editinfo_tv)).getText().toString());
        tap(popup(info, R.id.tv_menu));
        waitFor(() -> "广东省深圳市南山区".equals(info.userAddress.getText().toString()));

        assertEquals("广东省深圳市南山区", serverAccount().getString("address"));
        // regionId is checked on the server as well as the address text.
        assertEquals(440305, serverAccount().getIntValue("regionId"));
    }

    @Test
    public void aBirthdayAfterTodayIsRefused() throws Exception {
        UserInfo info = open();
        tap(info.findViewById(R.id.modify_info_age));
        tap(popup(info, R.id.editinfo_tv));
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Tomorrow comes from the device clock, so the date is in the future whatever day the test
        // runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dates.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "您选择的日期不能大于今天".equals(ShadowToast.getTextOfLatestToast()));
        // A refused date leaves the field empty.
        assertEquals("", ((TextView) popup(info, R.id.editinfo_tv)).getText().toString());

        tap(popup(info, R.id.editinfo_tv));
        dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so 1990, 2, 5 is March 5 and is shown as 1990-03-05.
        dates.updateDate(1990, 2, 5);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(popup(info, R.id.tv_menu));
        waitFor(() -> "1990-03-05".equals(info.userAge.getText().toString()));
        // SimpleDateFormat parses the single-digit 1990-3-5 to local midnight of that day, the
        // milliseconds the server must hold.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("1990-3-5").getTime(), serverAccount().getLongValue("birthday"));
    }

    @Test
    public void theQrCodeComesFromTheServer() throws Exception {
        UserInfo info = open();
        tap(info.findViewById(R.id.modify_info_zxing));
        // The phone text is set at once; only the QR image waits for the server.
        assertEquals(Accounts.FIRST_PHONE, ((TextView) popup(info, R.id.popup_usercode_phone)).getText().toString());
        ImageView code = (ImageView) popup(info, R.id.popup_usercode_code_iv);
        // Waits until the image view holds a bitmap drawable.
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aCroppedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        UserInfo info = open();
        tap(info.userHead);
        // Item 0 of the head dialog is the gallery choice, as the ACTION_PICK intent below
        // confirms.
        pick(0);
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Feeds a gallery result back as if the picture at that content URI was picked, which
        // makes the screen start the crop.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // aspectX must be 1; the default 0 would show that the extra was missing.
        assertEquals(1, crop.getIntExtra("aspectX", 0));

        // the crop's picture, saved where the screen saves it (a device's /sdcard), is uploaded
        Bitmap picture = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // A PNG is written to a temp file and its path is handed to the presenter, bypassing the
        // crop activity's result.
        File saved = File.createTempFile("userPic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        // There is no avatar before the upload, so a later non-null value comes from it.
        assertNull(UserData.getAccount().getHeadImage());
        info.presenter.uploadImage(saved.getAbsolutePath());
        waitFor(() -> UserData.getAccount().getHeadImage() != null);

        String head = UserData.getAccount().getHeadImage();
        // The stored head is a URL starting with Urls.qiniuURL, and the server holds the same
        // value.
        assertTrue(head.startsWith(Urls.qiniuURL));
        assertEquals(head, serverAccount().getString("headImage"));
        screen.pause().stop().destroy();
        UserInfo reopened = open();
        // A fresh screen loads the saved head into head_bitmap; waiting for it shows the saved URL
        // loads.
        waitFor(() -> reopened.head_bitmap != null);
    }
}
