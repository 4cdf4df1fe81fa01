// Stand-in for PickerView (com.bigkoo.pickerview): a dialog with the platform date and/or time pickers that reports the chosen Date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        ALL, HOURS_MINS
    }

    private final Context context;
    private final Type type;
    private boolean cyclic;
    private int startYear = 1900;
    private int endYear = 2100;
    private Date time = new Date();
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    /** Kept only: the platform pickers decide for themselves whether the wheels wrap. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setTime(Date date) {
        this.time = date == null ? new Date() : date;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        c.setTime(time);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        // Only a confirm button is drawn here, while PickerView's top bar also has a cancel button
        // and a title. Without a choice, this dialog closes only by back or an outside tap, and
        // only when cancelable.
        TextView ok = new TextView(context);
        ok.setText("确定");
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        ok.setPadding(pad, pad, pad, pad);
        bar.addView(ok);
        root.addView(bar);

        final DatePicker date;
        if (type == Type.ALL) {
            date = new DatePicker(context);
            Calendar bound = Calendar.getInstance();
            bound.clear();
            bound.set(startYear, Calendar.JANUARY, 1);
            date.setMinDate(bound.getTimeInMillis());
            bound.set(endYear, Calendar.DECEMBER, 31);
            date.setMaxDate(bound.getTimeInMillis());
            if (c.get(Calendar.YEAR) < startYear) c.set(startYear, Calendar.JANUARY, 1);
            if (c.get(Calendar.YEAR) > endYear) c.set(endYear, Calendar.DECEMBER, 31);
            date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            root.addView(date);
        } else {
            date = null;
        }
        final TimePicker clock = new TimePicker(context);
        clock.setIs24HourView(true);
        clock.setHour(c.get(Calendar.HOUR_OF_DAY));
        clock.setMinute(c.get(Calendar.MINUTE));
        root.addView(clock);

        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(root);
        ok.setOnClickListener(v -> {
            if (date != null) c.set(date.getYear(), date.getMonth(), date.getDayOfMonth());
            c.set(Calendar.HOUR_OF_DAY, clock.getHour());
            c.set(Calendar.MINUTE, clock.getMinute());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            dialog.dismiss();
            if (listener != null) {
                try {
                    listener.onTimeSelect(c.getTime());
                } catch (ParseException e) {
                    Log.w("TimePickerView", e);
                }
            }
        });
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date) throws ParseException;
    }
}
