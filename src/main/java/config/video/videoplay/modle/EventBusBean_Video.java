package config.video.videoplay.modle;

/**
 * @explain 九宫格视频页面的EventBusBean
 */

public class EventBusBean_Video {
}
