/*
 * Records three events on today's trip, opens the driving behaviour screen from the check's danger
 * problem and reads its four counters. The three events are expected to land one on each of the
 * first three counters, leaving the last at zero.
 */
package business.iotcar.drivebehaveor.view;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import localserver.CarRecords;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.iotcar.carfunction.view.IOTCarTest.open;
import static business.iotcar.carfunction.view.IOTCarTest.tapProblem;
import static business.iotcar.carfunction.view.IOTCarTest.text;
import static business.iotcar.carfunction.view.IOTCarTest.trip;
import static org.junit.Assert.assertEquals;

/** The driving behaviour screen, opened from the dashboard's check ("当前有危险驾驶行为"). */
public class JXCarCheckDriveBehaverTest extends AppHarness {

    @Test
    public void theLastTripsEventsAreCounted() throws Exception {
        JSONObject trip = trip(car(), 0);
        // All three events are recorded on the same trip, with argument pairs (0, 3), (1, 1) and
        // (1, 2).
        CarRecords.event(trip, 0, 3);
        CarRecords.event(trip, 1, 1);
        CarRecords.event(trip, 1, 2);
        // The recorded events are what put this problem into the check list.
        tapProblem(open(), "当前有危险驾驶行为，请查看");
        JXCarCheckDriveBehaver events = Robolectric.buildActivity(JXCarCheckDriveBehaver.class,
                startedScreen(JXCarCheckDriveBehaver.class)).setup().get();

        // The four counters are joined in layout order, so one assertion covers them all.
        String counts = text(events.getWindow().getDecorView(), R.id.jxcarcheckdriverbehavor_shache) + " "
                + text(events.getWindow().getDecorView(), R.id.jxcarcheckdriverbehavor_zhuanwan) + " "
                + text(events.getWindow().getDecorView(), R.id.jxcarcheckdriverbehavor_jiasu) + " "
                + text(events.getWindow().getDecorView(), R.id.jxcarcheckdriverbehavor_pengzhuang);
        assertEquals("1次 1次 1次 0次", counts);
    }
}
