package config.video.videoplay.modle;

/**
 * @explain 视频相关的Modle
 */

public class VideoModle {
}
