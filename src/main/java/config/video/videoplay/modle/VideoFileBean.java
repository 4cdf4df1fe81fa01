/*
 * Holds one info string fixed at construction; getInfo returns it and there is no setter.
 */
package config.video.videoplay.modle;

/**
 * @explain 视频页面文件
 */

public class VideoFileBean {

    private String info = null;

    public VideoFileBean(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

}
