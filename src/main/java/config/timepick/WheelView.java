package config.timepick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间选择的滚轮，OnWheelChangedListener 和 OnWheelScrollListener 报告的就是它。
 * 第一版代码里只有这两个监听接口和 WheelAdapter，没有用到滚轮的页面，也没有滚轮的绘制和滚动，控件本身是空的。
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
