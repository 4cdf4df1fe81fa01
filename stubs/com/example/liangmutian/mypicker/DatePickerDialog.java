// Stand-in for mypicker (com.example.liangmutian.mypicker): a dialog with the platform date picker, up to a latest date, reporting {year, month, day}.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    private DatePickerDialog(Context context) {
        super(context);
    }

    public interface OnDateSelectedListener {
        /** dates = {year, month (1-12), day}. */
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /** Selections are zero-based positions in lists that count from 1: position p means value p + 1. */
        private int selectYear = -1, selectMonth = -1, selectDay = -1;
        private int maxYear = -1, maxMonth = -1, maxDay = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int position) {
            selectYear = position;
            return this;
        }

        public Builder setSelectMonth(int position) {
            selectMonth = position;
            return this;
        }

        public Builder setSelectDay(int position) {
            selectDay = position;
            return this;
        }

        /** The latest date that can be picked, as plain year, month (1-12) and day. */
        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final DatePicker picker = new DatePicker(context);
            Calendar start = Calendar.getInstance();
            start.set(selectYear >= 0 ? selectYear + 1 : start.get(Calendar.YEAR),
                    selectMonth >= 0 ? selectMonth : start.get(Calendar.MONTH),
                    selectDay >= 0 ? selectDay + 1 : start.get(Calendar.DAY_OF_MONTH));
            if (maxYear > 0) {
                Calendar max = Calendar.getInstance();
                max.clear();
                max.set(maxYear, maxMonth > 0 ? maxMonth - 1 : Calendar.DECEMBER, maxDay > 0 ? maxDay : 31);
                picker.setMaxDate(max.getTimeInMillis());
                if (start.after(max)) start = max;
            }
            picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = PickerButtons.make(context, "取消");
            TextView ok = PickerButtons.make(context, "确定");
            bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(ok);
            root.addView(bar);
            root.addView(picker);
            dialog.setContentView(root);
            cancel.setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (listener != null) listener.onCancel();
            });
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(new int[]{picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()});
                }
            });
            return dialog;
        }
    }
}
