/*
 * Robolectric test for the driver's licence screen and how its expiry date feeds the car
 * dashboard's check. It uses IOTCarTest's helpers to create a car, open the dashboard and tap a
 * listed problem, then builds JXCarDriverCard from the intent the dashboard started. Saving with
 * no date is refused. An expiry 10 days away turns the problem into a near-expiry warning, and one
 * two years away removes every licence problem from a rerun check.
 */
package business.iotcar.cardrivercard.view;

import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import business.iotcar.carfunction.view.IOTCar;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.iotcar.carfunction.view.IOTCarTest.checked;
import static business.iotcar.carfunction.view.IOTCarTest.day;
import static business.iotcar.carfunction.view.IOTCarTest.open;
import static business.iotcar.carfunction.view.IOTCarTest.pickDate;
import static business.iotcar.carfunction.view.IOTCarTest.problems;
import static business.iotcar.carfunction.view.IOTCarTest.tapProblem;
import static business.iotcar.carfunction.view.IOTCarTest.text;
import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The driver's licence, opened from the dashboard's check ("请填写驾照信息"). */
public class JXCarDriverCardTest extends AppHarness {

    private static JXCarDriverCard opened() throws Exception {
        // startedScreen gives the intent the last tap launched for this class, so the screen opens
        // with the dashboard's extras.
        return Robolectric.buildActivity(JXCarDriverCard.class, startedScreen(JXCarDriverCard.class)).setup().get();
    }

    /** Picks that expiry date and saves it. */
    private static void save(JXCarDriverCard licence, Calendar expiry) throws Exception {
        // The end-time row opens the date picker that pickDate fills in.
        licence.findViewById(R.id.jxcardrivercard_layout_endtime).performClick();
        // Calendar fields are passed unchanged, so MONTH stays zero-based.
        pickDate(expiry.get(Calendar.YEAR), expiry.get(Calendar.MONTH), expiry.get(Calendar.DAY_OF_MONTH));
        licence.findViewById(R.id.tv_menu).performClick();
        // A successful save finishes the screen, and the toast is read only after that.
        waitFor(licence::isFinishing);
        assertEquals("修改成功", toast());
    }

    @Test
    public void theExpiryRatesTheChecksLicenceItem() throws Exception {
        car();
        IOTCar dashboard = open();
        tapProblem(dashboard, "请填写驾照信息");
        JXCarDriverCard licence = opened();
        // Saving before any date is picked must fail and keep the screen open.
        licence.findViewById(R.id.tv_menu).performClick();
        waitFor(() -> "未输入数据".equals(toast()));
        assertFalse(licence.isFinishing());
        Calendar soon = Calendar.getInstance();
        // An expiry 10 days ahead is expected to change the check's licence message to the
        // near-expiry one below.
        soon.add(Calendar.DAY_OF_MONTH, 10);
        save(licence, soon);

        // Tapping the message reruns the check, so it sees the saved expiry.
        dashboard.findViewById(R.id.jxcarcheck_tv_message).performClick();
        tapProblem(dashboard, "您的驾照即将到期，请及时办理");
        // The problem's popup button is what reopens the licence screen here.
        popup(R.id.popup_jxcarcheck_btn).performClick();
        JXCarDriverCard again = opened();
        // The reopened screen must show the saved date, compared with day(10, "") trimmed, the
        // same 10-day offset saved above.
        waitFor(() -> day(10, "").trim().equals(text(again.getWindow().getDecorView(), R.id.jxcardrivercard_tv_endtime)));
        Calendar later = Calendar.getInstance();
        // Two years ahead, so the licence is expected to no longer be flagged.
        later.add(Calendar.YEAR, 2);
        save(again, later);

        dashboard.findViewById(R.id.jxcarcheck_tv_message).performClick();
        checked(dashboard);
        // No problem text may mention the licence any more.
        assertFalse(problems(dashboard).toString().contains("驾照"));
    }
}
