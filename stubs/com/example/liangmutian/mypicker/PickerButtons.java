// Stand-in for mypicker (com.example.liangmutian.mypicker): the text buttons of the pickers' top bar.
package com.example.liangmutian.mypicker;

import android.content.Context;
import android.widget.TextView;

final class PickerButtons {

    static TextView make(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
