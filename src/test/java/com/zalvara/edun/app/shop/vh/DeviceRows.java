/*
 * Helpers that read the IoT tab's overview rows and tap shown views by their text, reading the
 * screen afresh on every call so callers can poll them. holders lays out the overview list and row
 * picks from its holders; tap searches the whole window and clicks the nearest clickable view.
 */
package com.zalvara.edun.app.shop.vh;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import basicmodule.mainui.view.MainActivity;
import business.iotusual.initialiotfragment.view.InitialIOTFragment;

/** The IoT tab's device rows as a user sees them, and the taps on their menus. */
public final class DeviceRows {

    private DeviceRows() {
    }

    public static MainActivity main() {
        // setup runs the activity's full start, so the tab's fragments exist when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The holders of the rows the tab shows now (titles included). */
    public static List<RecyclerView.ViewHolder> holders(MainActivity main) {
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        // Assumes the first fragment is the IoT tab; the cast throws otherwise.
        InitialIOTFragment tab = (InitialIOTFragment) main.getSupportFragmentManager().getFragments().get(0);
        Fragment page = tab.getChildFragmentManager().findFragmentByTag(InitialIOTFragment.OVERALL_FRAGMENT);
        // Empty, not an error, until the page and its view exist, so a caller can keep polling.
        if (page == null || page.getView() == null) {
            return holders;
        }
        RecyclerView list = page.getView().findViewById(R.id.wrv_device_list);
        // Robolectric lays nothing out by itself; a fixed 1080 by 1920 pass binds the rows, and
        // only rows fitting that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            holders.add(list.getChildViewHolder(list.getChildAt(i)));
        }
        return holders;
    }

    /** The first row of that holder type, or null. */
    public static <T> T row(MainActivity main, Class<T> type) {
        for (RecyclerView.ViewHolder holder : holders(main)) {
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /** Taps the shown view (a drop-down menu's entry, a popup's button) that has the text. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs to the first ancestor with a click listener, for text inside a clickable item; at
        // the root it clicks whatever it reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first, and the first match wins; isShown skips matches that are hidden or under a
        // hidden parent.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
