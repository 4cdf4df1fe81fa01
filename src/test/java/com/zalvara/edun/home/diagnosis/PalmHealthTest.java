/*
 * Drives the palm health flow end to end under Robolectric, against the local server's Qiniu,
 * Health and report endpoints. Every test starts from a fresh health home, reached by building
 * MainActivity and clicking its fourth discover feature. It then opens the test form and feeds
 * photos through the capture dialog by answering the camera or album request itself. It checks the
 * form, the draft row with key 1, the stored upload bytes and the report list. next and
 * nextForResult take and then clear the shared record of started screens, so each step sees only
 * the intent it caused. The setup must run first: it empties the draft table and the FileProvider
 * cache, then logs in.
 */
package com.zalvara.edun.home.diagnosis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.db.manager.DBManager;
import com.zalvara.edun.db.table.health.HealthTempTable;
import com.zalvara.edun.db.table.health.HealthTempTableDao;
import com.zalvara.edun.home.api.HealthAPI;
import com.zalvara.edun.home.diagnosis.detail.ReportSuccessActivity;
import com.zalvara.edun.home.diagnosis.list.ReportListActivity;
import com.zalvara.edun.home.diagnosis.result.ReportSubmitActivity;
import com.zalvara.edun.home.diagnosis.submit.CaptureDialogFragment;
import com.zalvara.edun.home.diagnosis.submit.HealthTestActivity;
import com.zalvara.edun.home.gallery.AffirmDeleteDialog;
import com.zalvara.edun.home.gallery.PalmPreviewActivity;
import com.zalvara.edun.home.model.ReportListItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import localserver.Health;
import localserver.Qiniu;

import basicmodule.mainui.view.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The palm health test, reached from the health home (/home/HealthHome), and its reports.
 */
public class PalmHealthTest extends AppHarness {

    /**
     * Picture bytes used as the two palm photos; tests only compare them byte for byte against
     * what was stored under each upload key.
     */
    private static final byte[] LEFT = "left palm".getBytes(StandardCharsets.UTF_8);
    private static final byte[] RIGHT = "right palm".getBytes(StandardCharsets.UTF_8);

    /**
     * Draft DAO, fetched again in each setup; tests read the row through draft() instead of
     * holding on to entities.
     */
    private HealthTempTableDao drafts;

    @Before
    public void loggedInWithNoDraft() throws Exception {
        // FileProvider keeps its roots in a static cache; every test has new app folders
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // the database outlives a test in its static DBManager
        drafts = DBManager.getInstance().getDaoSession().getHealthTempTableDao();
        // With the table empty, draft() returns null until the form saves, and the waits on
        // draft() depend on that.
        drafts.deleteAll();
        logIn();
        // Emptied after logging in, so the first next() or home() sees only intents the test
        // itself causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads the draft row with key 1 fresh from the database. detachAll drops the DAO's
     * identity-scope cache, so load returns what the form last wrote instead of a cached entity;
     * the result is null when no draft exists.
     */
    private HealthTempTable draft() {
        drafts.detachAll();
        return drafts.load(1L);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, so a screen can be opened from the
        // intent another screen started; setup() takes it through create, start, resume and
        // visible.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen started next; the record of started screens is shared, so it is emptied. */
    private static Intent next(Activity from) throws Exception {
        // Polls because the start may come after asynchronous work rather than during the click.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    /**
     * Same as next, but for startActivityForResult; it keeps the request code so the answer can be
     * fed back through receiveResult.
     */
    private static ShadowActivity.IntentForResult nextForResult(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    /**
     * Runs the main looper's posted tasks after the click, so listeners that post work have
     * finished before the caller checks state.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The health home, from the discover tab's feature that names the in-app address edun://app/home/HealthHome. */
    private HealthHomeActivity home() throws Exception {
        // A new main screen each call, so every home() gives a new HealthHomeActivity that loads
        // its state again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.ixlerix.clientapp.R.id.main_tab_finder).performClick();
        RecyclerView features = main.findViewById(com.ixlerix.clientapp.R.id.iv_wrap_finder0);
        // Position 3 must exist in the adapter and also be bound to a view before it can be
        // clicked.
        waitFor(() -> features.getAdapter().getItemCount() > 3 && features.findViewHolderForAdapterPosition(3) != null);
        features.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Read from the application's shadow, which holds the same shared record of started
        // screens.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (HealthHomeActivity) open(home).get();
    }

    private ActivityController<HealthTestActivity> startTest() throws Exception {
        HealthHomeActivity home = home();
        click(home, R.id.tv_start_test);
        // Any draft left in the database is what this new form restores.
        return open(next(home));
    }

    /** The capture dialog's choice, then the camera or album answering with the picture. */
    private void photo(HealthTestActivity test, int captureView, int choice, byte[] picture) throws Exception {
        click(test, captureView);
        // Tapping the capture view shows CaptureDialogFragment; choice tv_capture takes the camera
        // branch, and any other choice takes the album branch.
        DialogFragment dialog = (DialogFragment) test.getSupportFragmentManager().findFragmentByTag(CaptureDialogFragment.TAG);
        dialog.getView().findViewById(choice).performClick();
        ShadowActivity.IntentForResult asked = nextForResult(test);
        Intent answer = null;
        if (choice == R.id.tv_capture) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // the camera app writes where the FileProvider address points (its "files" root)
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The first path segment is the provider root name, so removing "/files/" leaves a
            // path relative to getFilesDir(); for example, /files/x.jpg maps to filesDir/x.jpg.
            assertEquals("files", output.getPathSegments().get(0));
            File file = new File(test.getFilesDir(), output.getPath().substring("/files/".length()));
            try (OutputStream out = new FileOutputStream(file)) {
                // Written before the result is delivered, as a camera would, so the file exists
                // when the form handles RESULT_OK.
                out.write(picture);
            }
        } else {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            // Registering a stream for this media address lets the form's content resolver read
            // the picture bytes from it.
            Uri picked = Uri.parse("content://media/external/images/media/7");
            shadowOf(test.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
            // The album answers with the picked address as data; the camera branch answers with
            // null data because it wrote to EXTRA_OUTPUT.
            answer = new Intent().setData(picked);
        }
        // Answers against the same intent, so the request code matches the one the form asked
        // with.
        shadowOf(test).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    private static void pick(FragmentActivity screen, int view, int item) {
        click(screen, view);
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Opens the picker behind the view, then taps the item at that index in the latest
        // AlertDialog's list; with a null view, the index serves as both position and id.
        items.performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
    }

    /** A man's name, age and shot time (0 上午, 1 下午). */
    private static void fill(HealthTestActivity test, String name, String age, int shotTime) {
        ((EditText) test.findViewById(R.id.et_nickName)).setText(name);
        ((EditText) test.findViewById(R.id.et_age)).setText(age);
        pick(test, R.id.tv_sex, 0);
        pick(test, R.id.tv_shot_time, shotTime);
    }

    /** The reports from the health home, once the first one is listed and laid out. */
    private static ReportListActivity reports(HealthHomeActivity home) throws Exception {
        click(home, R.id.ll_my_report);
        ReportListActivity list = (ReportListActivity) open(next(home)).get();
        RecyclerView rows = list.findViewById(R.id.rv_report_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // RecyclerView creates no child views until measured and laid out, so getChildAt(0) would
        // be null without these two steps.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String keyOf(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void aDraftSurvivesReopening() throws Exception {
        ActivityController<HealthTestActivity> first = startTest();
        HealthTestActivity test = first.get();
        ((EditText) test.findViewById(R.id.et_nickName)).setText("张三");
        // Item 1 of the sex picker, shown below as 女.
        pick(test, R.id.tv_sex, 1);
        photo(test, R.id.iv_capture_left, R.id.tv_capture, LEFT);
        // The draft row appears once the form saves, and the left key only after the upload
        // returns, so the wait checks both.
        waitFor(() -> draft() != null && draft().getMLeftHandUrlKey() != null);
        // The bytes stored under the key's last segment equal the picture, so the upload carried
        // the file written by the camera answer.
        assertArrayEquals(LEFT, Qiniu.file(keyOf(draft().getMLeftHandUrlKey())));
        // The first form is destroyed before reopening, so the restored values must come from the
        // database and not from a living activity.
        first.pause().stop().destroy();

        HealthTestActivity again = startTest().get();
        assertEquals("张三", ((TextView) again.findViewById(R.id.et_nickName)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        // The left photo sits in its frame in place of its capture button, while the right side,
        // never taken, still offers capture.
        assertEquals(View.VISIBLE, again.findViewById(R.id.fl_left_hand).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_capture_left).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_capture_right).getVisibility());
    }

    @Test
    public void aSubmittedTestIsListed() throws Exception {
        HealthTestActivity test = startTest().get();
        fill(test, "李四", "35", 1);
        photo(test, R.id.iv_capture_left, R.id.tv_capture, LEFT);
        photo(test, R.id.iv_capture_right, R.id.tv_album, RIGHT);
        waitFor(() -> draft() != null && draft().getMLeftHandUrlKey() != null && draft().getMRightHandUrlKey() != null);
        // The two keys joined by a comma, left first; compared at the end with the palm print the
        // server stored.
        String palmPrint = draft().getMLeftHandUrlKey() + "," + draft().getMRightHandUrlKey();
        assertArrayEquals(RIGHT, Qiniu.file(keyOf(draft().getMRightHandUrlKey())));

        click(test, R.id.tv_submit_test);
        Intent submitted = next(test);
        assertEquals(ReportSubmitActivity.class.getName(), submitted.getComponent().getClassName());
        // The first report submitted gets id 1; the default of 0 would fail this check.
        assertEquals(1, submitted.getIntExtra("r_id", 0));
        assertTrue(test.isFinishing());
        // A successful submit finishes the form and deletes the draft row.
        assertNull(draft());

        // A new health home, so the list loads fresh from the server.
        ReportListActivity list = reports(home());
        View row = ((RecyclerView) list.findViewById(R.id.rv_report_list)).getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_report_name)).getText().toString());
        // A report not yet analysed shows 分析中.
        assertEquals("分析中", ((TextView) row.findViewById(R.id.tv_report_status)).getText().toString());

        // a report being analysed shows what was sent
        row.performClick();
        // The row opens the form with the values sent and the submit button hidden.
        HealthTestActivity sent = (HealthTestActivity) open(next(list)).get();
        assertEquals("35", ((TextView) sent.findViewById(R.id.et_age)).getText().toString());
        assertEquals("下午", ((TextView) sent.findViewById(R.id.tv_shot_time)).getText().toString());
        assertEquals(View.GONE, sent.findViewById(R.id.tv_submit_test).getVisibility());
        // Asks the server directly for the first page of 20 and compares the first report's stored
        // palm print with the draft keys.
        assertEquals(palmPrint, HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .getReportList(1, 20).blockingFirst().getResult().get(0).getShotPalmPrint());
    }

    @Test
    public void aSentTestCanBeChanged() throws Exception {
        HealthAPI api = HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class);
        // Submitted through the API instead of the form, so the report exists with no draft;
        // mResult is the new report's id.
        int id = api.submitReport(0, 40, "王五", 0, "http://a/1.jpg,http://a/2.jpg").blockingFirst().mResult;
        // the submitted screen as a test's success opens it
        ReportListItem sent = api.getReportList(1, 20).blockingFirst().getResult().get(0);
        ReportSubmitActivity submitted = (ReportSubmitActivity) open(new Intent(RuntimeEnvironment.getApplication(), ReportSubmitActivity.class)
                .putExtra("r_id", id).putExtra("report", sent)).get();

        // The modify button opens the form filled from the report.
        click(submitted, R.id.tv_modify_test_info);
        HealthTestActivity edit = (HealthTestActivity) open(next(submitted)).get();
        assertEquals("王五", ((TextView) edit.findViewById(R.id.et_nickName)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_age)).setText("41");
        click(edit, R.id.tv_submit_test);
        // Resubmitting returns to the submitted screen, and the server's first report then has age
        // 41.
        assertEquals(ReportSubmitActivity.class.getName(), next(edit).getComponent().getClassName());
        assertEquals(41, api.getReportList(1, 20).blockingFirst().getResult().get(0).getAge());
    }

    @Test
    public void aFinishedReportOpensAndIsNoLongerNew() throws Exception {
        int id = HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class)
                .submitReport(1, 30, "赵六", 0, "http://a/1.jpg,http://a/2.jpg").blockingFirst().mResult;
        // Stores an analysis for the report; the score 86 and the chronic disease 胃炎 are what the
        // detail screen is later checked for.
        Health.analysed(id, JSON.parseObject("{\"score\":\"86\",\"healthStadus\":\"良好\",\"healthStatusDescription\":\"注意作息\"}"),
                JSON.parseObject("{\"scoreDetailJsonObj\":[{\"status\":1,\"name\":\"高血压\",\"score\":\"70\"}],"
                        + "\"systemInformationJsonObj\":{\"cimmuneSystem\":\"正常\",\"digestSystem\":\"偏弱\",\"cardiovascular\":\"正常\"},"
                        + "\"diseasesInformationJsonObj\":{\"seriousDisease\":\"无\",\"chronicDisease\":\"胃炎\",\"preventDisease\":\"高血压\"},"
                        + "\"ideaInformationJsonObj\":{\"diet\":\"清淡\",\"drug\":\"无\",\"other\":\"多运动\"}}"));

        HealthHomeActivity home = home();
        // An analysed report not yet opened makes the home show its new-report marker.
        waitFor(() -> home.findViewById(R.id.tv_new_report).getVisibility() == View.VISIBLE);
        ReportListActivity list = reports(home);
        View row = ((RecyclerView) list.findViewById(R.id.rv_report_list)).getChildAt(0);
        assertEquals("查看报告", ((TextView) row.findViewById(R.id.tv_report_status)).getText().toString());
        row.performClick();

        ReportSuccessActivity report = (ReportSuccessActivity) open(next(list)).get();
        RecyclerView sections = report.findViewById(R.id.rv_report_detail);
        // The adapter is set only once the detail has loaded.
        waitFor(() -> sections.getAdapter() != null);
        assertEquals(5, sections.getAdapter().getItemCount());
        sections.measure(0, 0);
        // Laid out 6000 px tall so all five sections get views and findViewById can reach the
        // lower ones.
        sections.layout(0, 0, 1080, 6000);
        assertEquals("86", ((TextView) sections.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("女", ((TextView) sections.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("胃炎", ((TextView) sections.findViewById(R.id.tv_chronic_disease)).getText().toString());

        HealthHomeActivity back = home();
        // Opening the report clears the marker, so a new home hides it.
        waitFor(() -> back.findViewById(R.id.tv_new_report).getVisibility() == View.GONE);
    }

    @Test
    public void aPalmPhotoIsPreviewedAndDeleted() throws Exception {
        HealthTestActivity test = startTest().get();
        photo(test, R.id.iv_capture_left, R.id.tv_capture, LEFT);
        photo(test, R.id.iv_capture_right, R.id.tv_capture, RIGHT);
        waitFor(() -> draft() != null && draft().getMLeftHandUrlKey() != null && draft().getMRightHandUrlKey() != null);

        click(test, R.id.iv_left_hand);
        // Tapping the left photo opens the preview for a result.
        ShadowActivity.IntentForResult asked = nextForResult(test);
        PalmPreviewActivity preview = (PalmPreviewActivity) open(asked.intent).get();
        // 1/2 means the first of two photos.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        click(preview, R.id.iv_preview_delete);
        DialogFragment affirm = (DialogFragment) preview.getSupportFragmentManager().findFragmentByTag(AffirmDeleteDialog.TAG);
        affirm.getView().findViewById(R.id.tv_affirm).performClick();
        // Runs the confirm handler's posted work before the title is polled.
        ShadowLooper.idleMainLooper();
        // The title drops to 1/1, with one photo left.
        waitFor(() -> "1/1".equals(((TextView) preview.findViewById(R.id.tv_title)).getText().toString()));

        // Hands the preview's result code and intent back to the form, as the system would after
        // it finishes.
        shadowOf(test).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The left side returns to its capture button and the draft loses both its path and key,
        // while the right photo stays.
        assertEquals(View.GONE, test.findViewById(R.id.fl_left_hand).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.iv_capture_left).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.fl_right_hand).getVisibility());
        assertNull(draft().getMLeftHandPath());
        assertNull(draft().getMLeftHandUrlKey());
    }

    @Test
    public void aFormWithoutBothPhotosIsRefused() throws Exception {
        HealthTestActivity test = startTest().get();
        fill(test, "张三", "30", 0);
        photo(test, R.id.iv_capture_left, R.id.tv_capture, LEFT);
        waitFor(() -> draft() != null && draft().getMLeftHandUrlKey() != null);

        click(test, R.id.tv_submit_test);
        // With only the left photo, submitting shows a toast, starts no screen, and queryCommit
        // still answers 0.
        assertEquals("请拍摄左右手掌照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(test).peekNextStartedActivity());
        assertEquals(0, HttpRetrofit.homeRetrofitHolder.retrofit.create(HealthAPI.class).queryCommit().blockingFirst().mResult);
    }
}
