package business.iotcar.carfunction.view;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import localserver.Accounts;
import localserver.CarRecords;
import localserver.Scenes;

import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;

/** The car dashboard, opened from the OBD row of the IoT tab. */
public class IOTCarTest extends AppHarness {

    private JSONObject account;
    private JSONObject car;

    /** The first account's car with its OBD box. */
    @Before
    public void carWithObd() {
        account = Accounts.byPhone(Accounts.FIRST_PHONE);
        car = Scenes.addScene(account, Scenes.CAR, "浙A12345");
        Scenes.addDevice(account, 6, "OBD", "860000000012", car.getIntValue("sceneId"));
    }

    static String today(String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time;
    }

    /** Logs in and opens the dashboard from the car's OBD row. */
    private IOTCar open() throws Exception {
        logIn();
        iotRow(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.car_item_tv_detail).performClick();
        return Robolectric.buildActivity(IOTCar.class, startedScreen(IOTCar.class)).setup().get();
    }

    private static String text(IOTCar dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private static List<String> problems(IOTCar dashboard) {
        ListAdapter adapter = ((ListView) dashboard.findViewById(R.id.jxcarcheck_listview_problem)).getAdapter();
        List<String> problems = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            problems.add((String) adapter.getItem(i));
        }
        return problems;
    }

    @Test
    public void theCarIsFollowedAndChecked() throws Exception {
        JSONObject trip = CarRecords.trip(car, today("08:00:00"), 1.2, new double[]{30.2741, 120.1551}, new double[]{30.2841, 120.1551});
        CarRecords.event(trip, 1, 1);
        IOTCar dashboard = open();

        waitFor(() -> "1.11km".equals(text(dashboard, R.id.jccardongtai_tv_distance)));
        assertEquals("00:01:00", text(dashboard, R.id.jccardongtai_tv_time));
        assertEquals("1.20 L", text(dashboard, R.id.jccardongtai_tv_youhao));
        waitFor(() -> problems(dashboard).size() == 4);
        assertEquals("[当前有危险驾驶行为，请查看, 请填写驾照信息, 请填写年审信息, 请填写保险信息]", problems(dashboard).toString());

        // the next poll, 5 s later, shows the car's new trip
        CarRecords.trip(car, today("09:00:00"), 0.5, new double[]{30.2841, 120.1551}, new double[]{30.2841, 120.1651}, new double[]{30.2841, 120.1751});
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> "1.92km".equals(text(dashboard, R.id.jccardongtai_tv_distance)));
    }

    @Test
    public void theTotalMileageIsEditedAndShowsAfterReload() throws Exception {
        CarRecords.trip(car, today("08:00:00"), 1.2, new double[]{30.2741, 120.1551}, new double[]{30.2841, 120.1551});
        IOTCar dashboard = open();
        dashboard.findViewById(R.id.iotcar_tv_item_3).performClick();
        waitFor(() -> "1.11km".equals(text(dashboard, R.id.jxcartrail_tv_totalmileage)));

        dashboard.findViewById(R.id.jxcartrail_layout_totalmileage).performClick();
        ((EditText) popup(R.id.popu_jxcartrail_drivemilege_et_distance)).setText("12345");
        popup(R.id.popu_jxcartrail_drivemilege_tv_save).performClick();
        waitFor(() -> "修改成功".equals(toast()));
        waitFor(() -> "12345.00km".equals(text(dashboard, R.id.jxcartrail_tv_totalmileage)));

        IOTCar again = Robolectric.buildActivity(IOTCar.class, dashboard.getIntent()).setup().get();
        waitFor(() -> "12345.00km".equals(text(again, R.id.jxcartrail_tv_totalmileage)));
    }
}
