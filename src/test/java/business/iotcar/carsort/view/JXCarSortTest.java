/*
 * Reaches the car model picker from the car scene form. It checks that touching a letter in the
 * picker's A-Z side bar scrolls the brand list to that letter and shows the letter in the dialog
 * view. The car comes from IOTCarTest.car() and is given a plate, so the form can load it. The
 * list and bar are measured and laid out by hand because the scroll position and the touch point
 * depend on real sizes.
 */
package business.iotcar.carsort.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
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
import static org.robolectric.Shadows.shadowOf;

/** The model picker's A-Z side bar, in the picker opened from the car scene form. */
public class JXCarSortTest extends AppHarness {

    /**
     * Exact measure specs pin the view to the given size whatever its content, and layout then
     * places it at the origin.
     */
    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void aLetterOfTheSideBarBringsItsBrandsUp() throws Exception {
        JSONObject car = car();
        car.put("card", "浙A12345");
        car.put("isOnCard", 1);
        logIn();
        managerRow(openManager(), "浙A12345").findViewById(R.id.item_managescence_name).performClick();
        CarFormActivity form = Robolectric.buildActivity(CarFormActivity.class, startedScreen(CarFormActivity.class)).setup().get();
        waitFor(() -> "A12345".equals(((TextView) form.findViewById(R.id.usercardetail_et_lincensenum)).getText().toString()));
        form.findViewById(R.id.usercardetail_layout_car).performClick();
        // The form starts the picker for a result, and that intent builds the picker.
        JXCarSort picker = Robolectric.buildActivity(JXCarSort.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        ListView brands = picker.findViewById(R.id.jxcarsort_lv);
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 5);
        layOut(brands, 1080, 200);
        View sideBar = picker.findViewById(R.id.sidrbar);
        // At 270 px for 27 letters each letter gets a 10 px band, so the touch at y = 15 lands in
        // the second band.
        layOut(sideBar, 60, 270);

        // B, the second of 27 letters: 宝马 and 本田 come to the top
        sideBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 30, 15, 0));
        // Laying the list out again applies the scroll the touch requested, so the first visible
        // position can be read.
        layOut(brands, 1080, 200);
        // Position 1 means one brand comes before the B brands.
        assertEquals(1, brands.getFirstVisiblePosition());
        assertEquals("B", ((TextView) picker.findViewById(com.wang.avi.R.id.dialog)).getText().toString());
    }
}
