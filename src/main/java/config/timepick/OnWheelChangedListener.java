package config.timepick;

/**
 * 滑轮改变时的监听接口
 * 滑轮滚动时当前元素改变，给出old value 和new value
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * <滑轮>  the wheel view whose state has changed
     * <旧值>  the old value of current item
     * <新值>  the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
