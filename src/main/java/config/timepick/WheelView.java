/*
 * View subclass with the code-built constructor and the layout-inflation constructor, both passed
 * straight to View.
 */
package config.timepick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间选择的滚轮，OnWheelChangedListener 和 OnWheelScrollListener 报告的就是它；它不绘制也不滚动。
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
