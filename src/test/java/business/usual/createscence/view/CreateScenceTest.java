/*
 * Drives scene creation through the real screens: each create call logs in, builds a fresh main
 * screen, waits for its IoT tab's settings bar, taps the add icon and the popup's create-scene
 * entry, then clicks the type label on the CreateScence list to start that type's form. Each test
 * first saves the form empty to see its validation toast, then fills it, saves, and checks both
 * the record the local Scenes server stored and the rows the scene manager lists. The public
 * static helpers all read the application's shadow, so they must be called right after the click
 * that started a screen or showed a popup or dialog. The tab field is set by create and read again
 * at the end of the car test.
 */
package business.usual.createscence.view;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ixlerix.clientapp.AppHarness;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.home.home.create.CreateHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import business.iotcar.carsort.view.JXCarSort;
import business.iotcar.createcar.view.CreateCarActivity;
import business.iotshop.createshop.view.CreateShopActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;
import business.usual.scencemanage.view.SceneManageActivity;
import localserver.Accounts;
import localserver.Scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a home, a shop and a car from the IoT tab's add menu; each is then listed. */
public class CreateScenceTest extends AppHarness {

    /**
     * The account whose scenes every test adds and reads back through Scenes.
     */
    private final JSONObject account = Accounts.byPhone(Accounts.FIRST_PHONE);
    /** the IoT tab that opened the create screen */
    private InitialIOTFragment tab;

    /**
     * Takes a started intent off the application shadow's list, so a second call without a new
     * start does not return the same intent again and gives null once none is left; each call
     * should follow the one click that started a screen.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static InitialIOTFragment iotTab() {
        // setup() takes the activity through create, start and resume so its fragments are
        // attached; the IoT tab is assumed to be the manager's first fragment, and the cast fails
        // otherwise.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    public static View popup(int id) {
        // Only the latest popup window is searched, so this must come after the click that showed
        // the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** A row of a list as the list shows it. */
    public static View row(ListView list, int position) {
        // A ListView creates its child views only during layout, so it is measured and laid out at
        // a fixed 1080 by 1920 first; getChildAt counts laid-out children only, so a position past
        // what fits gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    /** The latest toast's text, a plain one or the app's custom one. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast whose view is a bare TextView is read from that view, any other from the
        // shadow's recorded text; with no toast yet it returns null, which the equals checks in
        // the tests treat as not yet shown.
        return toast == null ? null : toast.getView() instanceof TextView
                ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void pick(int item) {
        // The latest dialog must be an AlertDialog with a list, or the cast or shadowOf on a null
        // list fails.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
    }

    /** Opens the create screen of a scene type: add menu, 创建场景, the type's label. */
    private Intent create(String label) throws Exception {
        logIn();
        tab = iotTab();
        // The add icon is tapped only after the settings bar has turned visible.
        waitFor(() -> tab.getView().findViewById(R.id.ll_setting_bar).getVisibility() == View.VISIBLE);
        tab.getView().findViewById(R.id.iv_iot_add).performClick();
        popup(R.id.include_create_scene).performClick();
        // Built from the intent the popup's click started, so the screen gets the extras the app
        // passed.
        CreateScence kinds = Robolectric.buildActivity(CreateScence.class, nextStarted()).setup().get();
        ListView groups = kinds.findViewById(R.id.createscence_lv);
        waitFor(() -> groups.getAdapter() != null);
        // Every row whose label equals the wanted one is clicked; if none matches, nothing is
        // started here and the returned intent may be null.
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            TextView style = row(groups, i).findViewById(R.id.tv_style);
            if (style.getText().toString().equals(label)) {
                style.performClick();
            }
        }
        return nextStarted();
    }

    /** The scene manager, as the IoT tab's settings menu opens it, once its list has come. */
    public static SceneManageActivity openManager() throws Exception {
        // Builds a new main screen for its tab, which is how managed() reads the list again after
        // a form has saved.
        return openManager(iotTab());
    }

    /** The scene manager, as that IoT tab's settings menu opens it. */
    public static SceneManageActivity openManager(InitialIOTFragment tab) throws Exception {
        waitFor(() -> tab.getView().findViewById(R.id.ll_setting_bar).getVisibility() == View.VISIBLE);
        tab.getView().findViewById(R.id.iv_iot_setting).performClick();
        popup(R.id.include_device_manager).performClick();
        SceneManageActivity manager = Robolectric.buildActivity(SceneManageActivity.class, nextStarted()).setup().get();
        // An adapter being set is taken as the list's data having arrived.
        waitFor(() -> ((ListView) manager.findViewById(R.id.scencemanage_lv)).getAdapter() != null);
        return manager;
    }

    /** The manager's rows: each group's label and its scenes' rows. */
    public static List<View> managerRows(SceneManageActivity manager) {
        // Flattens the nested lists into one: a group with two scenes gives its label view, then
        // its two scene rows, then the next group's label, in the order managed() turns into text.
        ListView groups = manager.findViewById(R.id.scencemanage_lv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            View group = row(groups, i);
            rows.add(group.findViewById(R.id.tv_style));
            // Each group row holds its own inner list, which row() also lays out before reading.
            ListView scenes = group.findViewById(R.id.item_lv);
            for (int j = 0; j < scenes.getAdapter().getCount(); j++) {
                rows.add(row(scenes, j));
            }
        }
        return rows;
    }

    /** The manager's row of the scene of that name. */
    public static View managerRow(SceneManageActivity manager, String name) {
        // Label views hold no item_managescence_name, so findViewById gives null for them and they
        // are skipped; the first scene row with that name is returned.
        for (View row : managerRows(manager)) {
            TextView text = row.findViewById(R.id.item_managescence_name);
            if (text != null && text.getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no scene " + name);
    }

    /** The scene manager's labels and names. */
    public static List<String> managed() throws Exception {
        List<String> names = new ArrayList<>();
        for (View row : managerRows(openManager())) {
            // Labels are rows that are themselves TextViews, scene rows are read through their
            // name view; one home group holding 我的家 and 老家 reads [家, 我的家, 老家].
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.item_managescence_name);
            names.add(text.getText().toString());
        }
        return names;
    }

    @Test
    public void aHomeIsCreatedWithItsRegionAndListedInTheTab() throws Exception {
        // A home already exists, so the new one is the second entry of the home list, index 1
        // below.
        Scenes.addScene(account, Scenes.HOME, "我的家");
        CreateHomeActivity form = Robolectric.buildActivity(CreateHomeActivity.class, create("家")).setup().get();

        // Saving with no name must be refused with a toast before any field is filled.
        form.findViewById(R.id.tv_save_home).performClick();
        waitFor(() -> "请输入家庭名称".equals(toast()));

        ((TextView) form.findViewById(R.id.et_home_nickname)).setText("老家");
        form.findViewById(R.id.tv_local_area).performClick();
        // The region picker shows one list dialog per level; each round waits for the next dialog
        // and picks the item whose text equals that level's name, so an absent name gives index -1
        // and the pick fails.
        for (String region : new String[]{"广东省", "深圳市", "南山区"}) {
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
            List<String> items = new ArrayList<>();
            for (int i = 0; i < regions.getListView().getAdapter().getCount(); i++) {
                items.add(String.valueOf(regions.getListView().getAdapter().getItem(i)));
            }
            pick(items.indexOf(region));
        }
        TextView area = form.findViewById(R.id.tv_local_area);
        // The three picked names are joined with no separator into the area field.
        waitFor(() -> "广东省深圳市南山区".equals(area.getText().toString()));
        ((TextView) form.findViewById(R.id.et_home_address)).setText("科技园1号");
        form.findViewById(R.id.tv_save_home).performClick();
        // The form finishing is taken as the save having gone through.
        waitFor(form::isFinishing);

        // The county is stored as a number rather than the picked names; the three picks must
        // store 440305.
        JSONObject home = Scenes.of(account, Scenes.HOME).get(1);
        assertEquals(440305, home.getIntValue("county"));
        assertEquals("[家, 我的家, 老家]", managed().toString());
    }

    @Test
    public void aShopNeedsAName() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        CreateShopActivity form = Robolectric.buildActivity(CreateShopActivity.class, create("店")).setup().get();

        form.findViewById(R.id.createshop_btn_save).performClick();
        waitFor(() -> "请输入店铺名称".equals(toast()));
        ((TextView) form.findViewById(R.id.createshop_et_name)).setText("一号店");
        ((TextView) form.findViewById(R.id.createshop_et_leader)).setText("王店长");
        form.findViewById(R.id.createshop_btn_save).performClick();
        waitFor(form::isFinishing);

        // The new shop is the account's first shop, and the manager lists the shop group before
        // the home group.
        assertEquals("王店长", Scenes.of(account, Scenes.SHOP).get(0).getString("leader"));
        assertEquals("[店, 一号店, 家, 我的家]", managed().toString());
    }

    @Test
    public void aCarIsCreatedWithAModelFromThePicker() throws Exception {
        Scenes.addScene(account, Scenes.HOME, "我的家");
        CreateCarActivity form = Robolectric.buildActivity(CreateCarActivity.class, create("车")).setup().get();

        ((TextView) form.findViewById(R.id.jxcarregister_tv_licensenum)).setText("A12345");
        // The licence number is filled but no model is picked, so saving must ask for the car
        // type.
        form.findViewById(R.id.jxcarregister_btn).performClick();
        waitFor(() -> "请选择车辆类型".equals(toast()));

        form.findViewById(R.id.jxcarregister_layout_carbrand).performClick();
        // The intent is kept because the picker's result is later handed back to the form against
        // it.
        Intent asked = nextStarted();
        JXCarSort picker = Robolectric.buildActivity(JXCarSort.class, asked).setup().get();
        ListView brands = picker.findViewById(R.id.jxcarsort_lv);
        waitFor(() -> brands.getAdapter() != null);
        // The second laid-out row shows the letter B, so the brand list is grouped under letter
        // headers.
        assertEquals("B", ((TextView) row(brands, 1).findViewById(R.id.item_jxcarsort_letter)).getText().toString());
        shadowOf(brands).performItemClick(3); // 大众
        // Picking a brand shows a popup list of that brand's models.
        waitFor(() -> popup(R.id.popu_jxcarsort_lv) != null);
        shadowOf((ListView) popup(R.id.popu_jxcarsort_lv)).performItemClick(1); // 朗逸
        // The same popup list is refilled with variants after a model is picked; the first item
        // containing 自动 marks the refill, and picking it finishes the picker.
        waitFor(() -> ((ListView) popup(R.id.popu_jxcarsort_lv)).getAdapter().getItem(0).toString().contains("自动"));
        shadowOf((ListView) popup(R.id.popu_jxcarsort_lv)).performItemClick(0);
        assertTrue(picker.isFinishing());
        // The picker's result code and data are passed by hand to the form's result handling, with
        // the request intent kept earlier.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The form shows the picked model name in the brand field.
        assertEquals("朗逸", ((TextView) form.findViewById(R.id.jxcarregister_tv_carbrand)).getText().toString());

        form.findViewById(R.id.jxcarregister_btn).performClick();
        waitFor(() -> "请选择燃油标号".equals(toast()));
        // The fuel field opens a list dialog, and its second item is picked.
        form.findViewById(R.id.jxcarregister_layout_gasoline).performClick();
        pick(1);
        form.findViewById(R.id.jxcarregister_btn).performClick();
        waitFor(() -> "添加成功".equals(toast()));
        // The tab built in create must show iot_rb_3 once the car is added.
        waitFor(() -> tab.getView().findViewById(R.id.iot_rb_3).getVisibility() == View.VISIBLE);

        // Adding a car starts the main screen again.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JSONObject car = Scenes.of(account, Scenes.CAR).get(0);
        assertEquals("93#(京92#)", car.getString("fuel"));
        // The stored brand differs from the model name the form shows.
        assertEquals("上汽大众", car.getString("brand"));
        // The car is listed by its licence number with a prefix ahead of the typed A12345.
        assertEquals("[车, 京A12345, 家, 我的家]", managed().toString());
    }
}
