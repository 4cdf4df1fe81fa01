package config.timepick;

/**
 * 滚轮拖动（scroll）事件监听器接口。
 * 滚轮开始拖动或者结束拖动事件回调
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * <滑轮> the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     */
    void onScrollingFinished(WheelView wheel);
}
