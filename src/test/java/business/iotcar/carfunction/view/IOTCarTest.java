/*
 * Shared helpers and tests for the car dashboard. They seed a car with an OBD device and trips in
 * the local server, log in, tap the OBD row of the main screen and build the dashboard from the
 * intent it started. The helpers are public and static because the check, trip, insurance, licence
 * and behaviour tests reuse them to reach their own screens through the dashboard. Dates come from
 * day(), relative to today's calendar, so trips land on a fixed day offset whenever the suite
 * runs. Polling and timed steps are advanced by idling the main looper, sometimes after real
 * sleeps.
 */
package business.iotcar.carfunction.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.DateAdapter;
import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.CarRecords;
import localserver.Scenes;

import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;

/** The car dashboard, opened from the OBD row of the IoT tab. */
public class IOTCarTest extends AppHarness {

    /** The first account's car, with its OBD box. */
    public static JSONObject car() {
        // Stores the car scene with plate 浙A12345, then adds device 6 named OBD with its number,
        // bound to the car's sceneId; open() later taps the row this gives the IoT tab.
        JSONObject car = Scenes.addScene(Accounts.byPhone(Accounts.FIRST_PHONE), Scenes.CAR, "浙A12345");
        Scenes.addDevice(Accounts.byPhone(Accounts.FIRST_PHONE), 6, "OBD", "860000000012", car.getIntValue("sceneId"));
        return car;
    }

    /** That time of the day so many days from today, as the OBD box reports it. */
    public static String day(int days, String time) {
        // Shifts today's date by the offset, so negative values reach back across month and year
        // ends; for example, day(-1, "08:00:00") is yesterday at 08:00 in yyyy-MM-dd HH:mm:ss.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + time;
    }

    /** A trip of that day at 08:00: 1.11 km north in a minute, 1.2 L. */
    public static JSONObject trip(JSONObject car, int days) {
        return trip(car, day(days, "08:00:00"));
    }

    /** That trip from the start time ("yyyy-MM-dd HH:mm:ss"). */
    private static JSONObject trip(JSONObject car, String start) {
        // The two points are 0.01° of latitude apart, about 1.11 km, and use 1.2 L. Over one
        // minute that gives 66.6 km/h and 1.2 / 1.11 × 100 ≈ 108.11 L per 100 km, the figures the
        // trip tests expect.
        return CarRecords.trip(car, start, 1.2, new double[]{30.2741, 120.1551}, new double[]{30.2841, 120.1551});
    }

    /** Logs in and opens the dashboard from the car's OBD row. */
    public static IOTCar open() throws Exception {
        logIn();
        // The main screen is built fresh, and tapping the detail label of the OBD row starts the
        // dashboard, whose intent startedScreen returns.
        iotRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.car_item_tv_detail).performClick();
        return Robolectric.buildActivity(IOTCar.class, startedScreen(IOTCar.class)).setup().get();
    }

    public static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Collects the check's problem texts in adapter order. A missing adapter gives an empty list,
     * so callers can poll before the check has produced anything.
     */
    public static List<String> problems(IOTCar dashboard) {
        ListAdapter adapter = ((ListView) dashboard.findViewById(R.id.jxcarcheck_listview_problem)).getAdapter();
        List<String> problems = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            problems.add((String) adapter.getItem(i));
        }
        return problems;
    }

    /** The check's tab once its five items are done (2 s each) and the problem list shows. */
    public static void checked(IOTCar dashboard) throws Exception {
        dashboard.findViewById(R.id.iotcar_tv_item_2).performClick();
        View list = dashboard.findViewById(R.id.jxcarcheck_layout_problem);
        // Real seconds pass between idles so the check's timed items can come due, and 15 rounds
        // leave margin over the 10 s the five items take. If the list never shows, the loop just
        // ends and the caller's next lookup sees whatever the list holds.
        for (int i = 0; i < 15 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The checked tab; a tap on the problem. */
    public static void tapProblem(IOTCar dashboard, String problem) throws Exception {
        checked(dashboard);
        // The position is looked up by text, so callers need not know the list order.
        int position = problems(dashboard).indexOf(problem);
        ((ListView) dashboard.findViewById(R.id.jxcarcheck_listview_problem)).performItemClick(null, position, position);
    }

    /** Picks that date (month from 0) in the date dialog shown last and confirms it. */
    public static void pickDate(int year, int month, int day) {
        // The month counts from 0 as in Calendar, so pickDate(2030, 2, 5) ends up stored as
        // 2030-03-05. The idle after confirming runs whatever the confirm posted to the main
        // looper before the caller goes on.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCarIsFollowedAndChecked() throws Exception {
        JSONObject car = car();
        // One event on today's trip is what puts the dangerous-driving problem into the check.
        CarRecords.event(trip(car, 0), 1, 1);
        IOTCar dashboard = open();

        // The first distance only shows once the trip data has loaded, so the other figures are
        // read after it.
        waitFor(() -> "1.11km".equals(text(dashboard.getWindow().getDecorView(), R.id.jccardongtai_tv_distance)));
        View screen = dashboard.getWindow().getDecorView();
        assertEquals("00:01:00", text(screen, R.id.jccardongtai_tv_time));
        assertEquals("1.20 L", text(screen, R.id.jccardongtai_tv_youhao));
        // Without tapping the check tab, the list fills to four: the event, then the unfilled
        // licence, annual check and insurance records.
        waitFor(() -> problems(dashboard).size() == 4);
        assertEquals("[当前有危险驾驶行为，请查看, 请填写驾照信息, 请填写年审信息, 请填写保险信息]", problems(dashboard).toString());

        // the next poll, 5 s later, shows the car's new trip
        CarRecords.trip(car, day(0, "09:00:00"), 0.5, new double[]{30.2841, 120.1551}, new double[]{30.2841, 120.1651}, new double[]{30.2841, 120.1751});
        // The new trip covers 0.02° of longitude at latitude 30.28, about 1.92 km, and that figure
        // replaces the 1.11 km shown.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> "1.92km".equals(text(screen, R.id.jccardongtai_tv_distance)));
    }

    @Test
    public void theTotalMileageIsEditedAndShowsAfterReload() throws Exception {
        // yesterday's trip: today's 08:00 trip lies after the edit before 08:00
        trip(car(), -1);
        IOTCar dashboard = open();
        View screen = dashboard.getWindow().getDecorView();
        // The third tab holds the trip totals.
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        waitFor(() -> "1.11km".equals(text(screen, R.id.jxcartrail_tv_totalmileage)));

        dashboard.findViewById(R.id.jxcartrail_layout_totalmileage).performClick();
        ((EditText) popup(R.id.popu_jxcartrail_drivemilege_et_distance)).setText("12345");
        popup(R.id.popu_jxcartrail_drivemilege_tv_save).performClick();
        waitFor(() -> "修改成功".equals(toast()));
        waitFor(() -> "12345.00km".equals(text(screen, R.id.jxcartrail_tv_totalmileage)));

        // A second dashboard built from the same intent loads the total from the server again,
        // showing that the edit was stored and not only displayed.
        IOTCar again = Robolectric.buildActivity(IOTCar.class, dashboard.getIntent()).setup().get();
        waitFor(() -> "12345.00km".equals(text(again.getWindow().getDecorView(), R.id.jxcartrail_tv_totalmileage)));
    }

    @Test
    public void theTripsAreSummedByDayAndYear() throws Exception {
        JSONObject car = car();
        trip(car, 0);
        // This 3 L trip runs 0.02° east, about 1.92 km. At 366 days back it can never fall in the
        // current year.
        CarRecords.trip(car, day(-366, "10:00:00"), 3, new double[]{30.2741, 120.1551}, new double[]{30.2741, 120.1651}, new double[]{30.2741, 120.1751});
        IOTCar dashboard = open();
        View screen = dashboard.getWindow().getDecorView();
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        // The day view opens on today, so only today's trip counts here.
        waitFor(() -> "1.11".equals(text(screen, R.id.jxcartrail_tvb_form_totalmileage)));
        assertEquals("00:01:00", text(screen, R.id.jxcartrail_tv_form_drivetime));
        assertEquals("66.6", text(screen, R.id.jxcartrail_tv_form_speed));
        assertEquals("1.20", text(screen, R.id.jxcartrail_tv_form_totalgasline));
        assertEquals("108.11", text(screen, R.id.jxcartrail_tv_form_percentgasline));

        // 全部: this year's trips, then the year before in the year list
        dashboard.findViewById(R.id.jxcartrail_tv_tab_year).performClick();
        AdapterView<?> years = dashboard.findViewById(R.id.jxcartrail_hv);
        // The year list must be visible with its 7 entries before anything is tapped.
        waitFor(() -> years.getVisibility() == View.VISIBLE && years.getAdapter().getCount() == 7);
        // this year's sum (the same as today's) comes first: then a tap on the year before
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // Position 1 is the year holding the older trip: 1.92 km and 3.00 L.
        years.performItemClick(null, 1, 1);
        waitFor(() -> "1.92".equals(text(screen, R.id.jxcartrail_tvb_form_totalmileage)));
        assertEquals("3.00", text(screen, R.id.jxcartrail_tv_form_totalgasline));
    }

    @Test
    public void theMonthTabSumsDecember() throws Exception {
        // The trip is dated 31 December of the current year, which may still lie ahead.
        trip(car(), Calendar.getInstance().get(Calendar.YEAR) + "-12-31 08:00:00");
        IOTCar dashboard = open();
        View screen = dashboard.getWindow().getDecorView();
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        dashboard.findViewById(R.id.jxcartrail_tv_tab_month).performClick();
        AdapterView<?> months = dashboard.findViewById(R.id.jxcartrail_hv);
        // There are twelve entries, one per month, so position 11, counting from 0, is December.
        waitFor(() -> months.getVisibility() == View.VISIBLE && months.getAdapter().getCount() == 12);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        months.performItemClick(null, 11, 11);
        waitFor(() -> "1.11".equals(text(screen, R.id.jxcartrail_tvb_form_totalmileage)));
    }

    @Test
    public void aTappedDayOfNextYearShowsItsTrips() throws Exception {
        // The trip lies on 1 January of next year, so the week strip has to be flung forward until
        // that day appears.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        trip(car(), next + "-01-01 08:00:00");
        IOTCar dashboard = open();
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        // swipes the week row on to the week of next year's 1 January
        MotionEvent from = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 100, 0);
        MotionEvent to = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0);
        GridView week = null;
        int cell = -1;
        // Each round flings once, then scans the seven cells of the flipper's visible grid for
        // next year, month 1 and day "1", keeping the matching cell, which ends the loop. The week
        // shown before the first fling is never scanned, and 60 rounds exceed the at most 53 weeks
        // to next New Year.
        for (int i = 0; i < 60 && cell < 0; i++) {
            dashboard.onFling(from, to, -1000, 0);
            week = (GridView) ((ViewFlipper) dashboard.findViewById(R.id.flipper1)).getChildAt(0);
            DateAdapter days = (DateAdapter) week.getAdapter();
            for (int d = 0; d < 7; d++) {
                cell = days.getCurrentYear(d) == next && days.getCurrentMonth(d) == 1 && "1".equals(days.getDayNumbers()[d]) ? d : cell;
            }
        }
        // Tapping that day loads its totals, which here are just the single 1.11 km trip.
        week.performItemClick(null, cell, cell);
        waitFor(() -> "1.11".equals(text(dashboard.getWindow().getDecorView(), R.id.jxcartrail_tvb_form_totalmileage)));
    }
}
