/*
 * Robolectric tests of the video-record search screen that a shop camera's row opens. find
 * searches a view tree depth-first by type and text. pick opens a dialog, makes a choice, confirms
 * it and waits for the search that follows. openedFromTheCameraRow gets to the search screen
 * through the camera row's menu, and searchYesterday picks yesterday and a time window. The test
 * checks the files found for a window with recordings and the toast shown for a window without
 * any.
 */
package business.iotshop.QueryVideoRecord.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.ShadowScreenSurfaceView;
import com.zalvara.edun.app.shop.vh.VideoVHTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import config.video.videoplay.modle.RecyclerViewBean;
import localserver.Accounts;
import localserver.Cameras;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test uses the custom ShadowScreenSurfaceView and Robolectric's native graphics mode.
 */
@Config(shadows = ShadowScreenSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueryVideoRecordTest extends AppHarness {

    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    /** The first view under root that is of the type or shows the text. */
    public static View find(View root, Class<?> type, String text) {
        // A null text matches on type alone. The root is checked before its children, so the
        // result is the first match in pre-order.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // The instanceof check in the loop condition stops the search at leaves. Children are
        // searched in index order, and the first match found is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks in the dialog the click opens, and waits for the search that follows. */
    private static void pick(View opener, java.util.function.Consumer<View> choose) throws Exception {
        opener.performClick();
        // The dialog is searched through its window's decor view, because that view holds the
        // dialog's whole layout.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        choose.accept(dialog);
        // Confirming is done by clicking the view whose text is "确定".
        find(dialog, TextView.class, "确定").performClick();
        // The latest dialog after confirming is the one the search shows. The search counts as
        // finished once that dialog has closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Logged in, the search screen as the camera row's menu opens it. */
    public static QueryVideoRecord openedFromTheCameraRow() throws Exception {
        View row = VideoVHTest.cameraRow();
        row.findViewById(R.id.textView_shopdettails_replay).performClick();
        // the menu's items are views added to the screen, a title in each
        ((View) find(row.getRootView(), TextView.class, "回放").getParent()).performClick();
        // The intent the menu click started is taken from the application's shadow and used to
        // build the screen for real.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(QueryVideoRecord.class, opened).setup().get();
    }

    /** Searches yesterday's window (its position in the time list) on the search screen. */
    public static ListView searchYesterday(QueryVideoRecord search, int window) throws Exception {
        // The screen shows a dialog as it opens. Waiting for it to close first means pick's later
        // look at the latest dialog cannot pick up this one.
        Dialog first = ShadowDialog.getLatestDialog();
        waitFor(() -> !first.isShowing());
        Calendar yesterday = Calendar.getInstance();
        // Calendar's month is 0-based, and so is DatePicker.updateDate's, so the values are passed
        // through unchanged.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(search.findViewById(R.id.VideoVod_LinearTime), dialog -> ((DatePicker) find(dialog, DatePicker.class, null))
                .updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH)));
        pickWindow(search, window);
        // The list is returned without waiting. Callers wait on its adapter's count.
        return search.findViewById(R.id.videovod_recyclerview);
    }

    private static void pickWindow(QueryVideoRecord search, int window) throws Exception {
        // window is a position in the time picker, and setValue selects it directly.
        pick(search.findViewById(R.id.VideoVod_LinearTime_date), dialog -> ((NumberPicker) find(dialog, NumberPicker.class, null)).setValue(window));
    }

    @Test
    public void aSearchListsTheFilesRecordedInTheWindowAndNoneOfAnEmptyOne() throws Exception {
        JSONObject shop = Scenes.addScene(account, Scenes.SHOP, "我的店");
        String hostId = Cameras.addCamera(account, "店铺摄像头", shop.getIntValue("sceneId"), "前门").getString("hostId");
        // The camera records 08:00 to 12:00 every day.
        Cameras.recordDaily(hostId, 1, "08:00-12:00");
        QueryVideoRecord search = openedFromTheCameraRow();
        assertEquals("前门", ((TextView) search.findViewById(R.id.VideoVod_textView_chall)).getText().toString());

        // Window 4 is expected to cover 08:00 to 10:00.
        ListView files = searchYesterday(search, 4);
        // The day is taken as now minus 86,400,000 ms, formatted the way the file times start.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() - 86_400_000L);
        waitFor(() -> files.getAdapter().getCount() == 4);
        assertEquals("08:00-10:00", ((TextView) search.findViewById(R.id.VideoVod_textView_time_date)).getText().toString());
        assertEquals(day + " 08:00:00", ((RecyclerViewBean) files.getAdapter().getItem(0)).getStartTime());
        // Four files between 08:00 and 10:00 means each one lasts 30 minutes: the first starts at
        // 08:00:00 and the fourth ends at 10:00:00.
        assertEquals(day + " 10:00:00", ((RecyclerViewBean) files.getAdapter().getItem(3)).getEndTime());

        // Window 0 has no recordings, so the list empties and the no-record toast is shown.
        pickWindow(search, 0);
        waitFor(() -> files.getAdapter().getCount() == 0);
        assertEquals("没有录像视频记录!", ShadowToast.getTextOfLatestToast());
    }
}
