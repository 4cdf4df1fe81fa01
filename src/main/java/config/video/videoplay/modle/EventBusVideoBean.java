/*
 * Wraps one int index fixed at construction; there is no setter.
 */
package config.video.videoplay.modle;

/**
 * @explain 视频页面Eventbus
 */

public class EventBusVideoBean {

    private int index;

    public EventBusVideoBean(int index){
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
