/*
 * Edits the vehicle licence screen reached from the check's annual-check problem. It picks an
 * annual expiry date, tries an owner containing a digit, which is refused, and then saves owner,
 * engine code and date together. The type helper is shared with DrivingCardTest, whose older
 * screen confirms the same text popup through another view.
 */
package business.iotcar.userlicence.view;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.iotcar.carfunction.view.IOTCarTest.open;
import static business.iotcar.carfunction.view.IOTCarTest.pickDate;
import static business.iotcar.carfunction.view.IOTCarTest.tapProblem;
import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The vehicle licence screen, opened from the dashboard's check ("请填写年审信息"). */
public class DrivingCardActivityTest extends AppHarness {

    /** Types into a row's text popup and saves it with the popup's save (each of the two screens has its own). */
    static void type(android.app.Activity card, int row, String text, int save) {
        // The row opens the shared name popup; save is the id of that screen's confirm view, which
        // differs between the two screens.
        card.findViewById(row).performClick();
        ((EditText) popup(R.id.editname_name)).setText(text);
        popup(save).performClick();
    }

    @Test
    public void theOwnerAndAnnualCheckAreSavedAndABadOwnerIsRefused() throws Exception {
        JSONObject car = car();
        tapProblem(open(), "请填写年审信息");
        DrivingCardActivity card = Robolectric.buildActivity(DrivingCardActivity.class, startedScreen(DrivingCardActivity.class)).setup().get();

        card.findViewById(R.id.drivingcard_layout_validtime).performClick();
        popup(R.id.editinfo_tv).performClick();
        // Month 0 is January, so the date is stored as 2031-01-20.
        pickDate(2031, 0, 20);
        popup(R.id.tv_menu).performClick();
        type(card, R.id.drivingcard_layout_owner, "张3", R.id.tv_menu);
        // The owner 张3 is refused on save with a toast, and none of the form reaches the server.
        card.findViewById(R.id.tv_menu).performClick();
        waitFor(() -> "请输入正确车辆所有人".equals(toast()));
        assertNull(car.get("vehicleOwner"));

        // The date picked earlier stays in the form and is saved along with the corrected owner
        // and the engine code.
        type(card, R.id.drivingcard_layout_owner, "张三", R.id.tv_menu);
        type(card, R.id.drivingcard_layout_engine, "E1234567", R.id.tv_menu);
        card.findViewById(R.id.tv_menu).performClick();

        waitFor(card::isFinishing);
        assertEquals("张三 E1234567 2031-01-20 00:00:00",
                car.getString("vehicleOwner") + " " + car.getString("engineCode") + " " + car.getString("annualExpirationTime"));
    }
}
