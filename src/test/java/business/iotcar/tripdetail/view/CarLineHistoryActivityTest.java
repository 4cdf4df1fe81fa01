/*
 * Follows a trip from the trip list to its track screen. A trip five days old is seeded, the list
 * is opened from the dashboard's trip tab, its start date is moved back a week, and the one listed
 * trip is opened. The track screen's times, address and figures are checked, then the trace
 * overlay is awaited until it reports the track finished.
 */
package business.iotcar.tripdetail.view;

import android.view.View;
import android.widget.ListView;

import com.amap.api.trace.TraceOverlay;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import business.iotcar.carfunction.view.IOTCar;
import business.iotcar.historytrail.view.JXCarHistoryTrail;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.iotcar.carfunction.view.IOTCarTest.open;
import static business.iotcar.carfunction.view.IOTCarTest.pickDate;
import static business.iotcar.carfunction.view.IOTCarTest.text;
import static business.iotcar.carfunction.view.IOTCarTest.trip;
import static business.usual.createscence.view.CreateScenceTest.row;
import static org.junit.Assert.assertEquals;

/** One trip's track, from the dashboard's trip list (历史轨迹). */
public class CarLineHistoryActivityTest extends AppHarness {

    @Test
    public void aTripOfTheChosenRangeIsShownWithItsTrack() throws Exception {
        trip(car(), -5);
        IOTCar dashboard = open();
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        dashboard.findViewById(R.id.jxcartrail_layout_historytrail).performClick();
        JXCarHistoryTrail trips = Robolectric.buildActivity(JXCarHistoryTrail.class, startedScreen(JXCarHistoryTrail.class)).setup().get();
        ListView list = trips.findViewById(R.id.jxcarhistorytrail_lv);
        waitFor(() -> list.getAdapter() != null);
        // With the list's default range, the five-day-old trip is not listed yet.
        assertEquals(0, list.getAdapter().getCount());

        // the range starts a week ago: the trip of five days ago is listed, its ends addressed
        trips.findViewById(R.id.jxcarhistorytrail_layout_startday).performClick();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // The Calendar month is passed as it is, since pickDate also counts months from 0.
        pickDate(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DAY_OF_MONTH));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View tripRow = row(list, 0);
        waitFor(() -> "浙江省杭州市西湖区".equals(text(tripRow, R.id.item_jxcarhistorytrail_tv_endaddress)));
        // The list prints the duration without padding, 0小时1分钟, while the track screen below pads
        // it to 01.
        assertEquals("1.11km 0小时1分钟", text(tripRow, R.id.textView_driver_liceng) + " " + text(tripRow, R.id.tetView_xiaofeiTime));

        // Tapping the row starts the track screen for that trip.
        list.performItemClick(tripRow, 0, 0);
        CarLineHistoryActivity detail = Robolectric.buildActivity(CarLineHistoryActivity.class, startedScreen(CarLineHistoryActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // substring(11) drops the 11 characters of "yyyy-MM-dd ", leaving HH:mm: 08:00 and 08:01
        // for a trip of one minute.
        assertEquals("08:00 08:01", text(screen, R.id.textView_starttime).substring(11) + " " + text(screen, R.id.textView_endTime).substring(11));
        assertEquals("浙江省杭州市西湖区", text(screen, R.id.textView_startAddress));
        assertEquals("1.11km 0小时01分钟 66.60km/h 1.20 L", text(screen, R.id.textView_driver_licneg_line) + " " + text(screen, R.id.texiView_driver_time)
                + " " + text(screen, R.id.textView_driver_speed) + " " + text(screen, R.id.textview_oil));
        // The track counts as drawn once the overlay reports TRACE_STATUS_FINISH.
        waitFor(() -> detail.mTraceOverlay.getTraceStatus() == TraceOverlay.TRACE_STATUS_FINISH);
    }
}
