// Stand-in for mypicker (com.example.liangmutian.mypicker): a dialog with one wheel over a list of strings.
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends Dialog {

    private DataPickerDialog(Context context) {
        super(context);
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String item, int position);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private List<String> data = new ArrayList<>();
        private int selection;
        private String title = "取消";
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        /** The text on the left of the top bar; tapping it cancels. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(context);
            // The platform NumberPicker takes the place of the library's own drawn wheel, so the
            // wheel's look and scrolling follow the platform.
            final NumberPicker wheel = new NumberPicker(context);
            final List<String> items = new ArrayList<>(data);
            if (!items.isEmpty()) {
                wheel.setDisplayedValues(items.toArray(new String[0]));
                wheel.setMinValue(0);
                wheel.setMaxValue(items.size() - 1);
                wheel.setValue(Math.max(0, Math.min(selection, items.size() - 1)));
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = PickerButtons.make(context, title);
            TextView ok = PickerButtons.make(context, "确定");
            bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(ok);
            root.addView(bar);
            root.addView(wheel);
            dialog.setContentView(root);
            cancel.setOnClickListener(v -> dialog.cancel());
            dialog.setOnCancelListener(d -> {
                if (listener != null) listener.onCancel();
            });
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null && !items.isEmpty()) {
                    listener.onDataSelected(items.get(wheel.getValue()), wheel.getValue());
                }
            });
            return dialog;
        }
    }
}
