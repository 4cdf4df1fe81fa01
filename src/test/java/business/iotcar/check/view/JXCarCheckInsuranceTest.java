/*
 * Tests the insurance editor reached from the dashboard's check. An expiry date and insurer are
 * picked through popups and saved onto the car record, and a date picked earlier must survive
 * reopening the date popup. Saving with nothing entered is refused. Every path goes through
 * IOTCarTest's helpers, so the check must finish listing its problems before the editor opens.
 */
package business.iotcar.check.view;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import business.iotcar.carfunction.view.IOTCar;

import static business.iotcar.carfunction.view.IOTCarTest.car;
import static business.iotcar.carfunction.view.IOTCarTest.open;
import static business.iotcar.carfunction.view.IOTCarTest.pickDate;
import static business.iotcar.carfunction.view.IOTCarTest.tapProblem;
import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The insurance screen, opened from the dashboard's check ("请填写保险信息"). */
public class JXCarCheckInsuranceTest extends AppHarness {

    /**
     * Opens the dashboard, taps the insurance problem once the check lists it, and builds the
     * editor from the intent that tap started.
     */
    private static JXCarCheckInsurance openFromCheck() throws Exception {
        IOTCar dashboard = open();
        tapProblem(dashboard, "请填写保险信息");
        return Robolectric.buildActivity(JXCarCheckInsurance.class, startedScreen(JXCarCheckInsurance.class)).setup().get();
    }

    @Test
    public void theExpiryDateAndInsurerAreSaved() throws Exception {
        JSONObject car = car();
        JXCarCheckInsurance insurance = openFromCheck();

        // The expiry row opens a popup, whose text opens the date dialog; the popup's menu then
        // confirms the picked date.
        insurance.findViewById(R.id.jxcarcheckinsurance_layout_endtime).performClick();
        popup(R.id.editinfo_tv).performClick();
        pickDate(2030, 2, 5);
        popup(R.id.tv_menu).performClick();
        // The insurer list's item 18 is stored as 平安车险, per the assertion.
        insurance.findViewById(R.id.jxcarcheckinsurance_layout_company).performClick();
        ((ListView) popup(R.id.popu_jxcarsort_lv)).performItemClick(null, 18, 18);
        // The screen's own menu saves and, on success, closes it.
        insurance.findViewById(R.id.tv_menu).performClick();

        waitFor(insurance::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("2030-03-05 00:00:00", car.getString("insuranceExpirationTime"));
        assertEquals("平安车险", car.getString("insuranceCompanyName"));
    }

    @Test
    public void aChosenDateStaysWhenTheEditorIsSavedAgain() throws Exception {
        JSONObject car = car();
        IOTCar dashboard = open();
        tapProblem(dashboard, "请填写保险信息");
        // Set on the server before the editor is built, so the editor loads a stored date; waiting
        // for the field makes sure it arrived before it is edited.
        car.put("insuranceExpirationTime", "2027-06-01 00:00:00");
        JXCarCheckInsurance insurance = Robolectric.buildActivity(JXCarCheckInsurance.class, startedScreen(JXCarCheckInsurance.class)).setup().get();
        TextView expiry = insurance.findViewById(R.id.jxcarcheckinsurance_tv_endtime);
        waitFor(() -> expiry.getText().length() > 0);

        insurance.findViewById(R.id.jxcarcheckinsurance_layout_endtime).performClick();
        popup(R.id.editinfo_tv).performClick();
        pickDate(2030, 2, 5);
        popup(R.id.tv_menu).performClick();
        // Reopening the date popup and confirming without picking must keep 2030-03-05 and not
        // fall back to the loaded 2027 date.
        insurance.findViewById(R.id.jxcarcheckinsurance_layout_endtime).performClick();
        popup(R.id.tv_menu).performClick();
        insurance.findViewById(R.id.tv_menu).performClick();

        waitFor(insurance::isFinishing);
        assertEquals("2030-03-05 00:00:00", car.getString("insuranceExpirationTime"));
    }

    @Test
    public void nothingEnteredIsRefused() throws Exception {
        JSONObject car = car();
        JXCarCheckInsurance insurance = openFromCheck();

        // Saved with no field touched.
        insurance.findViewById(R.id.tv_menu).performClick();

        waitFor(() -> "未输入数据".equals(toast()));
        assertFalse(insurance.isFinishing());
        // Nothing reaches the server: the insurer stays unset.
        assertNull(car.get("insuranceCompanyName"));
    }
}
