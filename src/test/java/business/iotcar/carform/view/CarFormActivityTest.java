/*
 * Drives the car scene form against the local server. Each test stores cars on the first account,
 * logs in and reaches the form through the scene manager of the IoT tab. It then acts on the
 * form's widgets and reads the stored records back. The objects car() returns are the server's own
 * records, so puts made before login shape what the form loads, and saves made by the form show up
 * in them afterwards.
 */
package business.iotcar.carform.view;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import localserver.Accounts;
import localserver.Scenes;

import static business.iotusual.initialiotfragment.view.InitialIOTFragmentTest.rows;
import static business.iotusual.initialiotfragment.view.InitialIOTFragmentTest.scenePage;
import static business.usual.createscence.view.CreateScenceTest.iotTab;
import static business.usual.createscence.view.CreateScenceTest.managerRow;
import static business.usual.createscence.view.CreateScenceTest.nextStarted;
import static business.usual.createscence.view.CreateScenceTest.openManager;
import static business.usual.createscence.view.CreateScenceTest.pick;
import static business.usual.createscence.view.CreateScenceTest.popup;
import static business.usual.createscence.view.CreateScenceTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car scene form, opened from the scene manager: view, edit and delete a car. */
public class CarFormActivityTest extends AppHarness {

    /**
     * Owner of every car and scene stored here, looked up once per test instance.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);

    /**
     * Adds a car scene under the plate and fills in the fields the form shows: plate, on-card
     * flag, model and fuel. Mutating the returned object changes the server record itself, which
     * is why the assertions below read it directly.
     */
    private JSONObject car(String card) {
        JSONObject car = Scenes.addScene(account, Scenes.CAR, card);
        car.put("card", card);
        car.put("isOnCard", 1);
        car.put("type", "朗逸");
        car.put("fuel", "93#(京92#)");
        return car;
    }

    /** The car's form, from the scene manager of the IoT tab's settings menu. */
    private CarFormActivity open(InitialIOTFragment tab, String card) throws Exception {
        // A tap on the car's name in the manager starts the form, and nextStarted hands back that
        // intent so the form is built the way the app would start it.
        managerRow(openManager(tab), card).findViewById(R.id.item_managescence_name).performClick();
        CarFormActivity form = Robolectric.buildActivity(CarFormActivity.class, nextStarted()).setup().get();
        TextView number = form.findViewById(R.id.usercardetail_et_lincensenum);
        // The form is loaded once the plate field holds the plate without its first character,
        // which the form shows apart as the region prefix: 京B54321 gives B54321 and 京.
        waitFor(() -> card.substring(1).equals(number.getText().toString()));
        return form;
    }

    @Test
    public void aCarThatCouldNotBeLoadedOpensNothing() throws Exception {
        JSONObject car = car("京A12345");
        logIn();
        // The row is fetched while the car still exists, so there is a row to tap.
        View row = managerRow(openManager(iotTab()), "京A12345");
        // the car is gone from the server before its form loads
        Scenes.SCENES.remove(car);
        row.findViewById(R.id.item_managescence_name).performClick();
        CarFormActivity form = Robolectric.buildActivity(CarFormActivity.class, nextStarted()).setup().get();
        // The form's load finds no car and reports that only by a toast.
        waitFor(() -> "未查询到车辆".equals(toast()));

        // With nothing loaded, the insurance row, licence row and save must all do nothing: no
        // screen is started and the form stays open.
        form.findViewById(R.id.usercardetail_layout_insurance).performClick();
        form.findViewById(R.id.usercardetail_layout_driveingcard).performClick();
        form.findViewById(R.id.usercardetail_save).performClick();
        assertNull(shadowOf(form).peekNextStartedActivity());
        assertFalse(form.isFinishing());
    }

    @Test
    public void thePlateFuelAndDefaultAreEdited() throws Exception {
        JSONObject first = car("京A12345");
        JSONObject second = car("京B54321");
        logIn();
        CarFormActivity form = open(iotTab(), "京B54321");
        assertEquals("京", ((TextView) form.findViewById(R.id.usercardetail_tv_lincense)).getText().toString());
        assertEquals("朗逸", ((TextView) form.findViewById(R.id.usercardetail_car_tv)).getText().toString());

        ((TextView) form.findViewById(R.id.usercardetail_et_lincensenum)).setText("C11");
        // C11 fails the plate check, while C11111 later passes, so this save is refused and
        // nothing is written.
        form.findViewById(R.id.usercardetail_save).performClick();
        waitFor(() -> "车牌号格式错误".equals(toast()));

        // The prefix label opens the region grid, and its item 27 becomes the prefix that the
        // final assertion expects as 粤.
        form.findViewById(R.id.usercardetail_tv_lincense).performClick();
        ((GridView) popup(R.id.popu_jxcarregister_gv)).performItemClick(null, 27, 27);
        ((TextView) form.findViewById(R.id.usercardetail_et_lincensenum)).setText("C11111");
        // The fuel picker's choice 3 is stored as 0#(柴油), per the assertion below.
        form.findViewById(R.id.usercardetail_layout_gasline).performClick();
        pick(3);
        ((CompoundButton) form.findViewById(R.id.usercardetail_sbtn_isdefault)).setChecked(true);
        form.findViewById(R.id.usercardetail_save).performClick();
        // The form finishes only after the server has accepted the edits.
        waitFor(form::isFinishing);

        assertEquals("粤C11111", second.getString("card"));
        assertEquals("0#(柴油)", second.getString("fuel"));
        assertEquals(1, second.getIntValue("isDefault"));
        // Making the second car default clears the flag on the first car.
        assertEquals(0, first.getIntValue("isDefault"));
    }

    @Test
    public void theCarIsDeleted() throws Exception {
        car("京A12345");
        // The account also has a home with a device, so the tab has something left to show once
        // the car is gone.
        JSONObject home = Scenes.addScene(account, Scenes.HOME, "我的家");
        Scenes.addDevice(account, 13, "保险箱", "SB01", home.getIntValue("sceneId"));
        logIn();
        InitialIOTFragment tab = iotTab();
        // The scene list must have loaded before the third tab button switches the page to the
        // car.
        waitFor(() -> rows(tab).contains("我的家"));
        tab.getView().findViewById(R.id.iot_rb_3).performClick();
        TextView shown = scenePage(tab).getView().findViewById(R.id.tv_scene_name);
        waitFor(() -> "京A12345".equals(shown.getText().toString()));
        CarFormActivity form = open(tab, "京A12345");

        // Delete asks for confirmation, and only its positive button sends the deletion.
        form.findViewById(R.id.usercardetail_tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);

        assertEquals("删除成功", toast());
        // No car scene is left on the server for the account.
        assertTrue(Scenes.of(account, Scenes.CAR).isEmpty());
        // the IoT tab, which showed the car, shows the overview without it
        waitFor(() -> "[我的家, 保险箱]".equals(rows(tab).toString()));
    }
}
