// Stand-in for WheelPicker (cn.qqtheme.framework.picker): a dialog with the platform date picker, limited to a range, reporting year/month/day as text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class DatePicker {
    private final Activity activity;
    private Dialog dialog;
    private int topPaddingDp = 0;
    private int[] rangeStart = {1970, 1, 1};
    private int[] rangeEnd = {2100, 12, 31};
    private int[] selected;
    private View titleView;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setTopPadding(int topPadding) {
        this.topPaddingDp = topPadding;
    }

    /** Months count from 1. */
    public void setRangeStart(int year, int month, int day) {
        rangeStart = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = new int[]{year, month, day};
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    /** May be set after show(); it is read when the user confirms. */
    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Uses the platform DatePicker in a plain dialog, where the real picker draws its own
        // wheel views.
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        long min = millis(rangeStart), max = millis(rangeEnd);
        picker.setMinDate(min);
        picker.setMaxDate(max);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Math.max(min, Math.min(max, millis(selected != null ? selected : today()))));
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(0, (int) (topPaddingDp * density), 0, 0);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        bar.addView(cancel);
        View middle = titleView != null ? titleView : new View(activity);
        if (middle.getParent() instanceof ViewGroup) ((ViewGroup) middle.getParent()).removeView(middle);
        bar.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(picker);

        dialog = new Dialog(activity);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            dismiss();
            // Only an OnYearMonthDayPickListener hears the pick; the library's other listener
            // kinds, such as year-month ones, get nothing here, although the real picker calls
            // them.
            if (listener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(picker.getYear()),
                        String.valueOf(picker.getMonth() + 1), String.valueOf(picker.getDayOfMonth()));
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private TextView button(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2]);
        return c.getTimeInMillis();
    }

    private static int[] today() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
