/*
 * Drives the identity check end to end against the local server with Robolectric. Before each test
 * it signs in through the app's login screen, grants the camera permission and puts a card holder
 * on the Eid server. checkCard opens step one by ARouter, photographs both card sides through
 * CameraActivity and confirms step two. liveDetection then feeds a verdict to FaceLiveDetect and
 * opens whichever screen follows it. Every screen is built by hand from the intent its predecessor
 * recorded, so each helper clears the recorded starts before its tap and reads back only the start
 * that tap caused. step1 is shared state: checkCard sets it, openHistory reads it, and the
 * expired-session test replaces it.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravelin.FaceSDK.FaceLiveDetect;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.eid.R;
import com.ixlerix.eid.mvp.ui.HistoryRecordActivity;
import com.ixlerix.eid.mvp.ui.activity.CodeCheActivity;
import com.ixlerix.eid.mvp.ui.activity.PhoneCheInputActivity;
import com.ixlerix.eid.mvp.ui.activity.PhoneCheResultActivity;
import com.ixlerix.eid.mvp.ui.activity.camera.CameraActivity;
import com.ixlerix.eid.mvp.ui.activity.livedetection.LiveFailActivity;
import com.livedetect.LiveDetectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import basicmodule.login.view.LoginActivity;
import localserver.Accounts;
import localserver.Eid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The identity check as the app's lock screens open it (/eid/IdeGatStep1, source "accountType"),
 * signed in to the app: card photos, police check, live detection and face comparison, the
 * history, and the carrier check with its SMS code.
 */
public class IdentityCheckTest extends AppHarness {

    /**
     * The default card holder. NAME also begins each expected history row, CARD identifies the
     * holder to Eid.letterReceived, and MOBILE is where the SMS code is looked up.
     */
    private static final String NAME = "张三", CARD = "110101199003071234", MOBILE = "13900000001";
    /**
     * Validity range handed to Eid.holdUpCard for every holder, including the second one in the
     * failure test.
     */
    private static final String VALID = "2016.01.01-2036.01.01";
    /** what the liveness SDK reports for each frame: alive, one face / more than one face */
    private static final int[] ALIVE = {2, 0, 1}, SEVERAL_FACES = {0, 0, 4};

    /**
     * Step-one screen of the most recent check. openHistory taps its history icon, so it must
     * point at the live screen, which is why the identity log-in test reassigns it.
     */
    private IdeGatStep1Activity step1;

    @Before
    public void logInToTheApp() throws Exception {
        // Built with setup() so the screen is resumed and its views can take text and clicks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(com.ixlerix.clientapp.R.id.login_account)).setText(Accounts.FIRST_PHONE);
        ((EditText) login.findViewById(com.ixlerix.clientapp.R.id.login_password)).setText(Accounts.FIRST_PASSWORD);
        login.findViewById(com.ixlerix.clientapp.R.id.login_submit).performClick();
        // Holding the test here until the login screen finishes keeps every check from starting
        // before the sign-in has answered.
        waitFor(login::isFinishing);
        // Granted on the application shadow before any screen is built, so the camera screens
        // opened later already hold the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers the holder the check will find on the Eid server; checkCard then expects the
        // police check to pass for it.
        Eid.holdUpCard(NAME, CARD, VALID, MOBILE);
    }

    @Test
    public void aCheckPassesWithTheLiveFaceAndOffersTheWayBackHome() throws Exception {
        // The ALIVE verdict routes the info screen to IdentityResultActivity, which is checked for
        // its title and for offering only the way home.
        Activity result = liveDetection(checkCard(), ALIVE);

        assertEquals(IdentityResultActivity.class, result.getClass());
        assertEquals("人脸识别成功", text(result, R.id.tv_title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_lock_to_my_home).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_lock_add).getVisibility());
    }

    @Test
    public void aFailedLiveDetectionIsShownAndTheHistoryListsBothChecks() throws Exception {
        liveDetection(checkCard(), ALIVE);
        // A second holder is put up so that the second check is recorded under a different name
        // and the two history rows can be told apart.
        Eid.holdUpCard("李四", "110101198805061236", VALID, "13900000002");

        // SEVERAL_FACES makes the same flow end on LiveFailActivity, with the reason taken from
        // the verdict.
        Activity fail = liveDetection(checkCard(), SEVERAL_FACES);

        assertEquals(LiveFailActivity.class, fail.getClass());
        assertEquals("检测到多张人脸", text(fail, R.id.tv_fail_reason));
        HistoryRecordActivity history = openHistory();
        // The list fills from the server asynchronously, so the test polls until both rows are
        // laid out. Newest first, so the failed check is row 0.
        waitFor(() -> rows(history).size() == 2);
        assertEquals("李四 进行中，人脸识别失败", rows(history).get(0));
        assertEquals(NAME + " 进行中，人脸识别成功", rows(history).get(1));
        // the name filter
        ViewGroup menu = history.findViewById(R.id.dropDownMenu);
        ((ViewGroup) ((ViewGroup) menu.getChildAt(0))).getChildAt(1).performClick();
        ((EditText) history.findViewById(R.id.et_item_person_drop_down)).setText("李四");
        // Confirming the name filter reloads the list; only the matching check should remain.
        tap(history.findViewById(R.id.bt_item_person_drop_down));
        waitFor(() -> rows(history).size() == 1);
        assertEquals("李四 进行中，人脸识别失败", rows(history).get(0));
    }

    @Test
    public void theCarrierCheckRefusesAWrongSmsCode() throws Exception {
        checkCard();
        // Marks the holder's letter as received on the server. The row's status changes
        // accordingly, and tapping the row opens the carrier check's phone input.
        Eid.letterReceived(CARD);
        HistoryRecordActivity history = openHistory();
        waitFor(() -> rows(history).size() == 1);
        assertEquals(NAME + " 进行中，授权书上传成功", rows(history).get(0));
        // Row 0 is the only row; row() returns the laid-out child at that index.
        PhoneCheInputActivity input = next(row(history, 0), PhoneCheInputActivity.class);
        ((EditText) input.findViewById(R.id.et_phone_act_phone_che_input)).setText(MOBILE);
        CodeCheActivity code = next(input.findViewById(R.id.bt_next_step_act_phone_che_input), CodeCheActivity.class);
        // smsSentTo returns null until the server has sent a code to MOBILE, then returns that
        // code.
        waitFor(() -> Eid.smsSentTo(MOBILE) != null);

        EditText codeField = code.findViewById(R.id.et_code_act_code_che);
        // Chooses a code guaranteed to differ from the one sent. If "000000" was sent, "111111" is
        // entered; for any other code, "000000" is entered.
        codeField.setText("000000".equals(Eid.smsSentTo(MOBILE)) ? "111111" : "000000");
        tap(code.findViewById(R.id.bt_next_act_code_che));
        // The progress dialog closing marks the server's answer. No next screen having been
        // started means the wrong code was refused.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(code).getNextStartedActivity());

        // Moves the main looper's clock on a second before the retry on the same screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Now the code actually sent, which must lead to the result screen.
        codeField.setText(Eid.smsSentTo(MOBILE));
        PhoneCheResultActivity done = next(code.findViewById(R.id.bt_next_act_code_che), PhoneCheResultActivity.class);
        assertEquals("手机号验证成功，EID报告可在后台查看。", text(done, R.id.tv_result_act_pho_che_res));
    }

    @Test
    public void anExpiredSessionInTheHistoryLeadsToTheIdentityLogIn() throws Exception {
        checkCard();
        Accounts.expireSessions();

        // With the sessions expired, the history screen does not list; it starts the identity
        // module's own log-in instead.
        next(step1.findViewById(R.id.iv_history), HistoryRecordActivity.class);
        // Fully qualified because the app's LoginActivity of the same simple name is imported.
        com.ixlerix.eid.mvp.ui.activity.LoginActivity login = started(com.ixlerix.eid.mvp.ui.activity.LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account_act_login)).setText(Accounts.FIRST_PHONE);
        ((EditText) login.findViewById(R.id.et_psw_act_login)).setText(Accounts.FIRST_PASSWORD);
        // The identity log-in leads back to a new step-one screen. It replaces step1 so that
        // openHistory taps a screen that is alive.
        step1 = next(login.findViewById(R.id.bt_login_act_login), IdeGatStep1Activity.class);
        // signed in by the identity token now: the history answers again
        HistoryRecordActivity history = openHistory();
        // One row: the check made before the session expired.
        waitFor(() -> rows(history).size() == 1);
    }

    /** Opens the check as YskLockAuthVH does, photographs the card and confirms it: the police check's result screen. */
    private IdentityInfoResultActivity checkCard() throws Exception {
        // ARouter records the start on the application, so the list is cleared first to make the
        // next recorded start the step-one screen.
        clearStarted();
        // Same route and extras the lock screen passes; step one reads source and
        // isUploadIdCardInfo from its intent.
        ARouter.getInstance().build("/eid/IdeGatStep1")
                .withString("source", "accountType")
                .withBoolean("isUploadIdCardInfo", true)
                .navigation();
        // Built from the recorded intent so the screen sees ARouter's extras.
        step1 = Robolectric.buildActivity(IdeGatStep1Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Front side first, then back. Each call runs the camera round trip and delivers its
        // result before the next starts.
        photograph(R.id.iv_add_front_act_ide_gat);
        photograph(R.id.iv_add_back_act_ide_gat);
        View submit = step1.findViewById(R.id.bt_sublime_act_ide_gat);
        // Polled because the button enables only after both results have been handled.
        waitFor(submit::isEnabled);
        IdeGatStep2Activity step2 = next(submit, IdeGatStep2Activity.class);
        IdentityInfoResultActivity info = next(step2.findViewById(R.id.bt_confirm_act_ide_gat_step2),
                IdentityInfoResultActivity.class);
        // Any other result text fails here, before live detection is reached.
        assertEquals("身份信息验证通过!", text(info, R.id.tv_result_act_ide_info_result));
        return info;
    }

    private void photograph(int addButton) throws Exception {
        // Cleared so that getNextStartedActivityForResult returns the camera request from this tap
        // and not an earlier one.
        clearStarted();
        tap(step1.findViewById(addButton));
        ShadowActivity.IntentForResult forCamera = shadowOf(step1).getNextStartedActivityForResult();
        // The camera screen is built from the request's own intent, so any extras step one put on
        // it reach CameraActivity.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, forCamera.intent).setup().get();
        tap(camera.findViewById(R.id.iv_camera_button));
        View picture = camera.findViewById(R.id.iv_result_act_camera);
        // The preview appears only after the capture is processed, so the test waits before
        // choosing to use it.
        waitFor(() -> picture.getVisibility() == View.VISIBLE);
        // Using the picture sets the camera screen's result code and intent, which are read from
        // its shadow on the next line.
        tap(camera.findViewById(R.id.fl_use_result_act_camera));
        // Delivers the result to step one as onActivityResult would, keyed by the same request
        // intent.
        shadowOf(step1).receiveResult(forCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Runs the liveness SDK's screen with the given verdict; the screen the check goes on to. */
    private Activity liveDetection(IdentityInfoResultActivity info, int[] verdict) throws Exception {
        // Set before LiveDetectActivity is built so that every frame it processes reports this
        // verdict.
        FaceLiveDetect.setProcessResult(verdict);
        clearStarted();
        tap(info.findViewById(R.id.bt_next_step_act_ide_info_result));
        ShadowActivity.IntentForResult forLive = shadowOf(info).getNextStartedActivityForResult();
        LiveDetectActivity live = Robolectric.buildActivity(LiveDetectActivity.class, forLive.intent).setup().get();
        // Advances virtual time in 40 ms steps until the SDK screen finishes by itself. A verdict
        // that never ends the detection keeps this loop running.
        while (!live.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
        // Cleared again so that the only start seen afterwards is the one the info screen makes in
        // answer to the result.
        clearStarted();
        shadowOf(info).receiveResult(forLive.intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        // The info screen may ask the server before moving on, hence the poll before reading the
        // start.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent next = shadowOf(info).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private HistoryRecordActivity openHistory() {
        // Cleared so that the history intent is read after any starts left by earlier steps.
        clearStarted();
        tap(step1.findViewById(R.id.iv_history));
        return Robolectric.buildActivity(HistoryRecordActivity.class, shadowOf(step1).getNextStartedActivity()).setup().get();
    }

    /** Taps the view and opens the screen it starts once the server has answered. */
    private static <T extends Activity> T next(View view, Class<T> screen) throws Exception {
        // clear, tap, wait: the order keeps a start left over from an earlier tap from being
        // mistaken for this one.
        clearStarted();
        tap(view);
        return started(screen);
    }

    /** Opens the screen the app started, once it has. */
    private static <T extends Activity> T started(Class<T> screen) throws Exception {
        // Many screens are started only after a server answer, so the start is polled for on the
        // application, where every started screen is recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Comparing names makes a wrong screen fail with both class names shown, before any cast
        // could fail.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** ButterKnife lets one click through per main-loop turn: let the loop turn first. */
    private static void tap(View view) {
        // Idling first ends the current loop turn, so a click that follows another click in the
        // same test is not swallowed.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Started screens are recorded for the whole app: forget the earlier ones. */
    private static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The history rows, laid out: "name status". */
    private static List<String> rows(HistoryRecordActivity history) {
        // The list is measured and laid out on every call so that its children reflect the
        // adapter's current data.
        RecyclerView list = list(history);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_queried_name_item_history_record);
            // Children without a name view are skipped, so only record rows are listed.
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tv_status_item_history_record)).getText());
            }
        }
        return rows;
    }

    private static View row(HistoryRecordActivity history, int index) {
        // Index is a child position after a layout from the top, which matches the adapter
        // position for the rows on screen.
        return list(history).getChildAt(index);
    }

    private static RecyclerView list(HistoryRecordActivity history) {
        // The RecyclerView is found by type inside the drop-down menu rather than by id.
        RecyclerView list = find(history.findViewById(R.id.dropDownMenu), RecyclerView.class);
        // An exact 480 by 1600 size is forced because Robolectric gives views no size of their
        // own, and an unlaid-out RecyclerView has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Depth first, checking the view itself before its children in child order. Returns the first
     * match, or null when nothing in the tree has the type.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        // Assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
