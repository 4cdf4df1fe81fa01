package config.timepick;

/**
 * 滑轮接口。
 */
public interface WheelAdapter {
    /**  取滚轮总元素个数 */
    public int getItemsCount();
    
    /** 
     * 取指定的滚轮元素项
     * 
     * <项>  the item index
     */
    public String getItem(int index);
    
    /**
     * 滚轮元素标签所用空间的宽度（单位为字符个数）。
     *
     * @return the maximum length of item text
     */
    public int getMaximumLength();
}
