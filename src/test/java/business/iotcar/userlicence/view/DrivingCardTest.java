/*
 * Opens the older vehicle licence screen from the car scene form and checks that it shows the
 * stored vehicle code. It then changes only the file number. The final assertion checks that
 * saving the file number leaves the loaded vehicle code on the record.
 */
package business.iotcar.userlicence.view;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import business.iotcar.carform.view.CarFormActivity;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.usual.createscence.view.CreateScenceTest.managerRow;
import static business.usual.createscence.view.CreateScenceTest.openManager;
import static org.junit.Assert.assertEquals;

/** The older vehicle licence screen, opened from the car scene form. */
public class DrivingCardTest extends AppHarness {

    @Test
    public void theStoredLicenceIsShownAndAFieldChanged() throws Exception {
        JSONObject car = car();
        // The plate and on-card flag are what the form loads; the vehicle code is what the licence
        // screen must show.
        car.put("card", "浙A12345");
        car.put("isOnCard", 1);
        car.put("vehicleCode", "LSVAA4182E2123456");
        logIn();
        managerRow(openManager(), "浙A12345").findViewById(R.id.item_managescence_name).performClick();
        CarFormActivity form = Robolectric.buildActivity(CarFormActivity.class, startedScreen(CarFormActivity.class)).setup().get();
        // The form has loaded once its plate field shows A12345.
        waitFor(() -> "A12345".equals(((TextView) form.findViewById(R.id.usercardetail_et_lincensenum)).getText().toString()));
        form.findViewById(R.id.usercardetail_layout_driveingcard).performClick();
        DrivingCard card = Robolectric.buildActivity(DrivingCard.class, startedScreen(DrivingCard.class)).setup().get();
        TextView code = card.findViewById(R.id.drivingcard_tv_idcode);
        waitFor(() -> "LSVAA4182E2123456".equals(code.getText().toString()));

        // This screen's text popup confirms with editname_enter instead of tv_menu.
        DrivingCardActivityTest.type(card, R.id.drivingcard_layout_filenum, "330100123456", R.id.editname_enter);
        // The screen's own save writes to the server and then closes it.
        card.findViewById(R.id.drivingcard_tv_save).performClick();

        waitFor(card::isFinishing);
        assertEquals("330100123456 LSVAA4182E2123456", car.getString("fileCode") + " " + car.getString("vehicleCode"));
    }
}
