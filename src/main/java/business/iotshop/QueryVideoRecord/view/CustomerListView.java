/*
 * A ListView that reports the full height of all its rows, so that it can sit inside a scrolling
 * parent without a scrollbar of its own.
 */
package business.iotshop.QueryVideoRecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a popup or a scroll view: it is as high as all its rows.
 */
public class CustomerListView extends ListView {

    public CustomerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size is shifted to fit the
        // remaining bits. AT_MOST with that huge bound makes ListView measure every row and sum
        // their heights.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
